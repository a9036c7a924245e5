/*
 * Interceptor that sends the request up to three times and returns the first successful response.
 * If every attempt fails, it returns the last unsuccessful response, or it rethrows the last
 * exception when the final attempt threw.
 */
package app.network

import logging.Logger
import okhttp3.Interceptor
import okhttp3.Response

class RetryRequestInterceptor : Interceptor {

    override fun intercept(
        chain: Interceptor.Chain
    ): Response {
        Logger.tagged("Interceptor").info("RetryRequestInterceptor")
        val maxRetries = 2
        var count = 0
        var response: Response? = null
        var error: Exception? = null
        // The check runs before count is incremented, so maxRetries 2 gives attempts with count 1,
        // 2 and 3.
        while (count <= maxRetries) {
            count += 1
            try {
                response?.close()
                response = null
                response = chain.proceed(chain.request())

                if (response.isSuccessful) {
                    return response
                } else {
                    Logger.tagged("Interceptor")
                        .info("Retry request with $count attempt. Bad response")
                }
            } catch (e: Exception) {
                Logger.tagged("Interceptor")
                    .error(e, "Retry request with $count attempt. Error")
                error = e
            }
        }

        // If the last attempt produced no response, the last exception is rethrown.
        if (response == null) {
            throw checkNotNull(error)
        }
        return response
    }
}
