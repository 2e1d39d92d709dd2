package cachefactory

import cacheconfig.CacheStore
import okhttp3.Headers
import okhttp3.MediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps responses in memory for the life of the process, keyed by the cache key or, when that
 * is blank, by the request URL.
 */
class MemoryCacheStore : CacheStore {

    private class Entry(
        val code: Int,
        val message: String,
        val protocol: Protocol,
        val headers: Headers,
        val contentType: MediaType?,
        val body: ByteArray,
        val storedAt: Long
    )

    private val entries = ConcurrentHashMap<String, Entry>()

    override fun get(request: Request, key: String): Response? {
        val entry = entries[keyFor(request, key)] ?: return null
        return build(request, entry)
    }

    override fun put(response: Response, key: String): Response {
        val contentType = response.body?.contentType()
        // bytes() reads the whole body and closes it.
        val bytes = response.body?.bytes() ?: ByteArray(0)
        val entry = Entry(
            code = response.code,
            message = response.message,
            protocol = response.protocol,
            headers = response.headers,
            contentType = contentType,
            body = bytes,
            storedAt = System.currentTimeMillis()
        )
        entries[keyFor(response.request, key)] = entry
        return response.newBuilder()
            .body(bytes.toResponseBody(contentType))
            .build()
    }

    /** A fresh response for [request]; its received time is when the entry was stored. */
    private fun build(request: Request, entry: Entry): Response =
        Response.Builder()
            .request(request)
            .protocol(entry.protocol)
            .code(entry.code)
            .message(entry.message)
            .headers(entry.headers)
            .body(entry.body.toResponseBody(entry.contentType))
            .sentRequestAtMillis(entry.storedAt)
            .receivedResponseAtMillis(entry.storedAt)
            .build()

    private fun keyFor(request: Request, key: String): String =
        key.ifEmpty { request.url.toString() }
}
