package cacheconfig

import okhttp3.Request
import okhttp3.Response

interface CacheStore {
    /** The stored response for [key] (or the request URL when blank), or null. */
    fun get(request: Request, key: String): Response?

    /**
     * Stores [response] and returns a rebuilt copy with the same body bytes, since the original
     * body has been consumed.
     */
    fun put(response: Response, key: String): Response
}
