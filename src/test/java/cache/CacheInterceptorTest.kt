/*
 * Drives CacheInterceptor through a real OkHttp client against a local MockWebServer. Each test
 * checks, by body text and server request count, when each CacheMode reads the store, calls the
 * network or fails. Every call builds a new client and interceptor, yet entries persist between
 * calls, so each test uses its own keys.
 */
package cache

import cacheconfig.CacheMode
import cacheconfig.CacheMode.*
import cacheconfig.CacheStrategy
import exception.CacheReadException
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import java.io.IOException

class CacheInterceptorTest {
    /**
     * The server starts on construction, and JUnit makes a new instance per test, so each test has
     * its own server and queue.
     */
    private val server = MockWebServer().apply { start() }

    @After fun tearDown() = server.shutdown()

    private fun enqueue(vararg bodies: String) = bodies.forEach { server.enqueue(MockResponse().setBody(it)) }

    private fun call(mode: CacheMode, key: String, validMs: Long = -1L): String =
        OkHttpClient.Builder().addInterceptor(CacheInterceptor(CacheStrategy(mode, validMs, key))).build()
            .newCall(Request.Builder().url(server.url("/")).build()).execute().use { it.body!!.string() }

    @Test fun cacheFirstServesFreshEntriesAndRefetchesStaleOnes() {
        enqueue("a", "b", "c", "d")
        assertEquals("a", call(READ_CACHE_FAILED_REQUEST_NETWORK, "fresh", 60_000))
        assertEquals("a", call(READ_CACHE_FAILED_REQUEST_NETWORK, "fresh", 60_000))
        assertEquals(1, server.requestCount)

        // stale keeps its entry for 20 ms and forever never expires. After the 100 ms sleep, stale
        // is fetched again as d while forever still returns c, four requests in all.
        assertEquals("b", call(READ_CACHE_FAILED_REQUEST_NETWORK, "stale", 20))
        assertEquals("c", call(READ_CACHE_FAILED_REQUEST_NETWORK, "forever"))
        Thread.sleep(100)
        assertEquals("d", call(READ_CACHE_FAILED_REQUEST_NETWORK, "stale", 20))
        assertEquals("c", call(READ_CACHE_FAILED_REQUEST_NETWORK, "forever"))
        assertEquals(4, server.requestCount)
    }

    @Test fun onlyCacheReadsTheStoreAndOnlyNetworkStoresNothing() {
        enqueue("a", "b")
        call(READ_CACHE_FAILED_REQUEST_NETWORK, "shared")
        assertEquals("a", call(ONLY_CACHE, "shared"))
        assertEquals("b", call(ONLY_NETWORK, "netOnly"))
        // The network-only call never stored netOnly, so the cache-only read finds nothing and
        // throws.
        assertThrows(CacheReadException::class.java) { call(ONLY_CACHE, "netOnly") }
        assertEquals(2, server.requestCount)
    }

    @Test fun networkFailureFallsBackToStoreOnlyInNetworkFirstMode() {
        enqueue("a", "b")
        assertEquals("a", call(REQUEST_NETWORK_FAILED_READ_CACHE, "fallback"))
        assertEquals("b", call(REQUEST_NETWORK_FAILED_READ_CACHE, "fallback"))
        server.shutdown()
        // With the server down the network call fails and the stored b comes back; no valid time
        // was given, so that entry never expires.
        assertEquals("b", call(REQUEST_NETWORK_FAILED_READ_CACHE, "fallback"))
        assertThrows(IOException::class.java) { call(ONLY_NETWORK, "fallback") }
    }
}
