/*
 * Posts a customer identifier as JSON to a billing server and turns the reply into a parse result.
 * Both fetch calls build the same body, add the API key and JSON content-type headers, and take
 * their URL from the injected Navigator. Each runs the blocking OkHttp call through Firebase
 * Performance's wrapper on the I/O dispatcher. A successful status hands the body text to the
 * parser. Any other status is logged and returned as a Failure carrying the HTTP code and message.
 */
package billing.server

import result.ParseResult as BillingResult
import billing.core.DispatcherSource
import billing.error.ServerError
import logging.LoggerProvider
import app.billing2.TypedValue
import palta.parser.ServerResponseParser
import palta.parser.ResponseParser
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class BillingServerClient(
    private val apiKey: String,
    private val httpClient: OkHttpClient,
    private val loggerProvider: LoggerProvider,
    private val urlProvider: Navigator,
    private val dispatcher: DispatcherSource,
) {
    private val parser: ResponseParser = ServerResponseParser(loggerProvider)
    /**
     * Created only when the first error is logged.
     */
    private val logger by lazy { loggerProvider.getLogger() }

    suspend fun fetchFeatures(user: TypedValue): BillingResult = withContext(dispatcher.ioDispatcher) {
        val body = buildCustomerJson(user)
        val httpRequest = Request.Builder()
            .addHeaders()
            .url(urlProvider.featuresUrl())
            .post(body.toString().toRequestBody())
            .build()

        // `use` closes the response once the body has been read. An IOException from execute is
        // not caught here, so it reaches the caller.
        FirebasePerfOkHttpClient.execute(httpClient.newCall(httpRequest)).use { response ->
            if (response.isSuccessful) {
                // A missing body reaches the parser as an empty string, not null.
                val json = response.body?.string().orEmpty()
                parser.parseFeatures(json)
            } else {
                logger.error("AcmeServerBilling: " + response.message)
                BillingResult.Failure(
                    ServerError(response.code, response.message),
                )
            }
        }
    }

    suspend fun fetchSubscriptions(user: TypedValue): BillingResult = withContext(dispatcher.ioDispatcher) {
        val body = buildCustomerJson(user)
        val httpRequest = Request.Builder()
            .addHeaders()
            .url(urlProvider.subscriptionsUrl())
            .post(body.toString().toRequestBody())
            .build()

        FirebasePerfOkHttpClient.execute(httpClient.newCall(httpRequest)).use { response ->
            if (response.isSuccessful) {
                val json = response.body?.string().orEmpty()
                parser.parseSubscriptions(json)
            } else {
                logger.error("AcmeServerBilling: " + response.message)
                BillingResult.Failure(
                    ServerError(response.code, response.message),
                )
            }
        }
    }

    /**
     * Returns the same builder so the call can sit in the middle of the chain.
     */
    private fun Request.Builder.addHeaders(): Request.Builder {
        addHeader("x-api-key", apiKey)
        addHeader("Content-Type", "application/json")
        return this
    }

    /**
     * StringValue is the only branch. For a value "abc" the body is
     * {"customerId":{"type":"merchant-str","value":"abc"}}.
     */
    private fun buildCustomerJson(user: TypedValue): JSONObject = when (user) {
        is TypedValue.StringValue -> JSONObject().put(
            "customerId",
            JSONObject()
                .put("type", "merchant-str")
                .put("value", user.value),
        )
    }

    companion object
}
