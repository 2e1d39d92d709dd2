package cachefactory

import cacheconfig.CacheStore

object CacheStoreFactory {
    private val store: CacheStore by lazy { MemoryCacheStore() }

    /** The one store shared by the whole process. */
    fun getCacheStore(): CacheStore = store
}
