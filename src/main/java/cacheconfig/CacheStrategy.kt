package cacheconfig

/**
 * [cacheValidTime] is in milliseconds, -1 meaning entries never expire. An empty [cacheKey]
 * makes the store key entries by request URL.
 */
data class CacheStrategy(
    val cacheMode: CacheMode,
    val cacheValidTime: Long = -1L,
    val cacheKey: String = ""
)
