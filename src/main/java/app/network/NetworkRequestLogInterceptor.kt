/*
 * Interceptor that tags each outgoing request with a random X-Request-ID and reports its start and
 * its completion as analytics events that share that id. The completion event carries the success
 * flag, the status code and the elapsed seconds. For failed responses it also carries up to 100
 * characters of the body.
 */
package app.network

import app.analytics.events.NetworkRequestCompleteEvent
import app.analytics.events.NetworkRequestStartEvent
import app.analytics.model.RequestMethod
import logging.Logger
import analytics.core.EventDispatcher
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import java.math.BigDecimal
import java.util.UUID
import kotlin.text.take

class NetworkRequestLogInterceptor(
    private val analytics: EventDispatcher
) : Interceptor {

    /**
     * Maps the HTTP verb to RequestMethod; PATCH, HEAD and any other verb become UNDEFINED.
     */
    private fun Request.toHttpMethod(): RequestMethod {
        return when (this.method) {
            "GET" -> RequestMethod.GET
            "PUT" -> RequestMethod.PUT
            "POST" -> RequestMethod.POST
            "DELETE" -> RequestMethod.DELETE
            else -> RequestMethod.UNDEFINED
        }
    }

    private fun ResponseBody?.readRequestBody(): String {
        return try {
            val source = this?.source()
            // Buffers the whole body and reads a clone of the buffer, so the body stays unread for
            // the caller. A null body or a read error gives an empty string.
            source?.request(Long.MAX_VALUE)
            source?.buffer?.clone()?.readString(Charsets.UTF_8) ?: ""
        } catch (e: Exception) {
            Logger.error(e)
            ""
        }
    }

    override fun intercept(
        chain: Interceptor.Chain
    ): Response {
        Logger.tagged("Interceptor").info("NetworkRequestLogInterceptor")

        val uniqueId = UUID.randomUUID().toString()
        val request = chain.request().newBuilder()
            .addHeader("X-Request-ID", uniqueId)
            .build()
        val method = request.toHttpMethod()
        val url = request.url.toString()

        analytics.dispatch(
            event = NetworkRequestStartEvent(
                requestId = uniqueId,
                method = method,
                url = url,
            )
        )

        val startTime = System.currentTimeMillis()
        // The timing covers only chain.proceed, that is the rest of the chain and the network
        // exchange.
        val response = chain.proceed(request)

        val isSuccessful = response.isSuccessful
        val code = response.code
        // Elapsed milliseconds become seconds; for example, 1250 ms gives 1.25, and dividing by
        // 1000 always yields an exact decimal.
        val executionTime = (System.currentTimeMillis() - startTime).toBigDecimal()
            .divide(BigDecimal.valueOf(1000))
        val path = request.url.toString()
        val errorMessage = if (!response.isSuccessful) {
            response.body
                .readRequestBody()
                .take(100)
        } else {
            null
        }

        analytics.dispatch(
            event = NetworkRequestCompleteEvent(
                requestId = uniqueId,
                success = isSuccessful,
                statusCode = code,
                elapsedSeconds = executionTime,
                url = path,
                errorDescription = errorMessage,
                method = request.toHttpMethod(),
            )
        )

        return response
    }
}
