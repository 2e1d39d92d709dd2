package cacheconfig

/**
 * How CacheInterceptor combines the cache and the network.
 */
enum class CacheMode {
    /** Cache only; a missing or stale entry is an error. */
    ONLY_CACHE,

    /** Cache first, then the network when no fresh entry exists. */
    READ_CACHE_FAILED_REQUEST_NETWORK,

    /** Network first, then a fresh cache entry when the request fails. */
    REQUEST_NETWORK_FAILED_READ_CACHE,

    /** Network only; responses are not stored. */
    ONLY_NETWORK
}
