/*
 * Performs the network exchange for one call at the end of an OkHttp interceptor chain. It sends
 * the headers and any body, then reads the response headers, skips one interim 1xx reply and
 * attaches the response body stream. Errors while sending are held back rather than thrown at
 * once, so a response the server already sent can still be read. If reading then fails too, the
 * send error is rethrown with the read error suppressed. The chain must be a RealInterceptorChain
 * that already carries an exchange.
 */
package http.interceptor

import java.io.IOException
import java.net.ProtocolException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.EMPTY_RESPONSE
import okhttp3.internal.connection.Exchange
import okhttp3.internal.http.HttpMethod
import okhttp3.internal.http.RealInterceptorChain
import okhttp3.internal.http2.ConnectionShutdownException
import okio.buffer

/** Writes the request to the exchange and reads the server's response; it does not call further interceptors. */
class ConnectInterceptor(private val forWebSocket: Boolean) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val realInterceptorChain = chain as RealInterceptorChain
        // Throws if no earlier step attached an exchange to the chain.
        val exchange: Exchange = realInterceptorChain.exchange!!
        val request: Request = realInterceptorChain.request
        val requestBody = request.body
        // Taken before the headers are written and stored as the response's sentRequestAtMillis.
        val sentRequestMillis = System.currentTimeMillis()

        // Stays true until responseHeadersStart has been reported, so that event is not reported a
        // second time below.
        var invokeStartEvent = true
        var responseBuilder: Response.Builder? = null
        var sendRequestException: IOException? = null
        try {
            exchange.writeRequestHeaders(request)
            if (HttpMethod.permitsRequestBody(request.method) && requestBody != null) {
                // Ask the server for permission before sending the body.
                if ("100-continue".equals(request.header("Expect"), ignoreCase = true)) {
                    exchange.flushRequest()
                    // A null builder means the server agreed to continue, so the body is written
                    // below. A non-null builder is the server's final answer, sent without the
                    // body.
                    responseBuilder = exchange.readResponseHeaders(true)
                    exchange.responseHeadersStart()
                    invokeStartEvent = false
                }
                if (responseBuilder == null) {
                    if (requestBody.isDuplex()) {
                        exchange.flushRequest()
                        // The duplex stream is left open so the caller can keep writing after the
                        // response arrives.
                        requestBody.writeTo((exchange.createRequestBody(request, true)).buffer())
                    } else {
                        // Write the request body unless the server already answered the "Expect: 100-continue" request.
                        val bufferedRequestBody = (exchange.createRequestBody(request, false)).buffer()
                        requestBody.writeTo(bufferedRequestBody)
                        // The body stream is closed before finishRequest runs below.
                        bufferedRequestBody.close()
                    }
                } else {
                    exchange.noRequestBody()
                    // The body was never sent, so an HTTP/1 connection is not reused. On a
                    // multiplexed connection only this stream is affected.
                    if (!exchange.connection.isMultiplexed) {
                        exchange.noNewExchangesOnConnection()
                    }
                }
            } else {
                exchange.noRequestBody()
            }
        } catch (e: IOException) {
            sendRequestException = e
        }

        if (sendRequestException == null) {
            try {
                // A duplex body keeps the request open, so the request is only finished otherwise.
                if (requestBody == null || !requestBody.isDuplex()) {
                    exchange.finishRequest()
                }
            } catch (e: IOException) {
                sendRequestException = e
            }
        }

        // Go on to read a response only if the exchange recorded the failure; otherwise rethrow it.
        if (sendRequestException != null && (sendRequestException is ConnectionShutdownException || !exchange.hasFailure)) {
            throw sendRequestException
        }

        try {
            if (responseBuilder == null) {
                // A second read of the headers, with no 100-continue wait this time.
                responseBuilder = exchange.readResponseHeaders(false)!!
                if (invokeStartEvent) {
                    exchange.responseHeadersStart()
                    invokeStartEvent = false
                }
            }
            var listenerClosedInterceptorResponse = responseBuilder
                .request(request)
                .handshake(exchange.connection.handshake())
                .sentRequestAtMillis(sentRequestMillis)
                .receivedResponseAtMillis(System.currentTimeMillis())
                .build()
            var code = listenerClosedInterceptorResponse.code
            // Example: the server sends 100 after the body and then 200. The code is 100, so the
            // headers are read once more and the code becomes 200. Only one interim reply is
            // skipped this way.
            if (isInterimResponse(code)) {
                responseBuilder = exchange.readResponseHeaders(false)!!
                if (invokeStartEvent) {
                    exchange.responseHeadersStart()
                }
                listenerClosedInterceptorResponse = responseBuilder
                    .request(request)
                    .handshake(exchange.connection.handshake())
                    .sentRequestAtMillis(sentRequestMillis)
                    .receivedResponseAtMillis(System.currentTimeMillis())
                    .build()
                code = listenerClosedInterceptorResponse.code
            }

            exchange.responseHeadersEnd(listenerClosedInterceptorResponse)
            @Suppress("LiftReturnOrAssignment")
            val response =
                if (forWebSocket && code == 101) {
                    // Connection is upgrading, but we need to ensure interceptors see a non-null
                    // response body.
                    listenerClosedInterceptorResponse.newBuilder().body(EMPTY_RESPONSE).build()
                } else {
                    // The body streams from the exchange, and the caller must close it.
                    listenerClosedInterceptorResponse.newBuilder().body(exchange.openResponseBody(listenerClosedInterceptorResponse))
                        .build()
                }
            // A "Connection: close" header on either the request or the response stops the
            // connection from taking further exchanges.
            if ("close".equals(
                    response.request.header("Connection"),
                    ignoreCase = true
                ) || "close".equals(response.header("Connection"), ignoreCase = true)
            ) {
                exchange.noNewExchangesOnConnection()
            }

            // A 204 with Content-Length 5 throws. An unknown length (-1) or an absent body passes.
            if ((code == 204 || code == 205) && (response.body?.contentLength() ?: -1L) > 0L) {
                throw ProtocolException("HTTP $code had non-zero Content-Length: ${response.body?.contentLength()}")
            }
            return response
        } catch (e: IOException) {
            if (sendRequestException != null) {
                // The earlier send failure is the main cause, so the read failure is attached to
                // it instead of replacing it.
                sendRequestException.addSuppressed(e)
                throw sendRequestException
            }
            throw e
        }
    }

    // 1xx responses other than 101 Switching Protocols come before the final response.
    private fun isInterimResponse(code: Int): Boolean {
        // 100 and 103 count as interim, while 101 and 200 do not.
        return code == 100 || code in 102 until 200
    }
}
