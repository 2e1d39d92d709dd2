package util

import okhttp3.Response

object ResponseUtils {
    /**
     * When the response was received; for a cached response, when it was stored.
     */
    fun getResponseTime(response: Response): Long = response.receivedResponseAtMillis
}
