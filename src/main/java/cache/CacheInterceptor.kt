/*
 * An OkHttp interceptor that picks between a stored response and the network based on
 * cacheStrategy.cacheMode, and can fall back to the store when the network call throws. intercept
 * first calls readCache, which consults the store only in ONLY_CACHE or
 * READ_CACHE_FAILED_REQUEST_NETWORK mode; in ONLY_CACHE mode it throws CacheReadException when
 * nothing fresh is found. On a miss the chain proceeds, and in every mode except ONLY_NETWORK the
 * network response goes through the store's put. A stored response counts as fresh while its
 * recorded time is within cacheValidTime, and -1 disables the age check.
 */
package cache

import cacheconfig.CacheMode
import cacheconfig.CacheStore
import cacheconfig.CacheStrategy
import cachefactory.CacheStoreFactory
import exception.CacheReadException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import util.ResponseUtils

class CacheInterceptor(private val cacheStrategy: CacheStrategy) : Interceptor {
    /**
     * The store is built on the first getCache call and then shared by all requests, so
     * ONLY_NETWORK mode never asks the factory for a store.
     */
    private val cacheLazy =
        lazy { CacheStoreFactory.getCacheStore() }

    /**
     * 读取缓存
     */
    private fun readCache(request: Request): Response? {
        if (!hasMode(CacheMode.ONLY_CACHE, CacheMode.READ_CACHE_FAILED_REQUEST_NETWORK)) {
            return null
        }
        val response = readCacheIfFresh(request, cacheStrategy.cacheValidTime)
        if (response == null && hasMode(CacheMode.ONLY_CACHE)) {
            throw CacheReadException("Cache read failed")
        }
        return response
    }

    /**
     * 是否为指定模式
     */
    private fun hasMode(vararg modes: CacheMode): Boolean {
        val mode = cacheStrategy.cacheMode
        for (cacheMode in modes) {
            if (cacheMode == mode) return true
        }
        return false
    }

    /**
     * get cache
     */
    private fun getCache(): CacheStore {
        return cacheLazy.value
    }

    /**
     * read fresh cache
     */
    private fun readCacheIfFresh(request: Request, cacheTime: Long): Response? {
        val response = getCache().get(request, cacheStrategy.cacheKey) ?: return null
        val lastModified = ResponseUtils.getResponseTime(response)
        // Example: with cacheTime 60000 and a response recorded 90000 ms ago, 90000 > 60000, so
        // the stale response is dropped.
        if (cacheTime != -1L && System.currentTimeMillis() - lastModified > cacheTime) return null
        return response
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val result = readCache(request)
        if (result != null) return result
        try {
            var networkResponse = chain.proceed(request)
            if (!hasMode(CacheMode.ONLY_NETWORK)) {
                // The response returned by put replaces the network one, so the caller gets
                // whatever the store hands back.
                networkResponse = getCache().put(networkResponse, cacheStrategy.cacheKey)
            }
            return networkResponse
        } catch (e: Throwable) {
            val localResponse =
                if (hasMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE)) {
                    readCacheIfFresh(request, cacheStrategy.cacheValidTime)
                } else null
            if (localResponse != null) {
                return localResponse
            }
            throw e
        }
    }
}
