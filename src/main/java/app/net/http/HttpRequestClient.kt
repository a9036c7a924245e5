/*
 * Implements HttpClient on top of OkHttp. One client is built at construction, with timeouts in
 * seconds, optional full body logging and optional custom TLS. Each execute call builds a request
 * from RequestOptions: GET sends String parameters as a query, and other methods send all
 * parameters as a JSON body. Default headers are merged with the request's own headers. The call
 * runs synchronously through the Firebase Performance wrapper, and its status, body stream and
 * headers come back as a ServerResponse.
 */
package app.net.http

import com.auth0.android.request.internal.GsonProvider
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Call
import okhttp3.Headers
import okhttp3.Headers.Companion.toHeaders
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor

// 包装okhttp实现

class HttpRequestClient(
    connectTimeout: Int,
    readTimeout: Int,
    private val defaultHeaders: Map<String, String>,
    enableLog: Boolean,
    sslSocketFactory: SSLSocketFactory?,
    trustManager: X509TrustManager?,
) : HttpClient {

    /**
     * Defaults are 10 seconds for both timeouts, no default headers, no logging and the platform's
     * default TLS setup.
     */
    constructor(
        connectTimeout: Int = 10,
        readTimeout: Int = 10,
        defaultHeaders: Map<String, String> = emptyMap(),
        enableLog: Boolean = false
    ) : this(connectTimeout, readTimeout, defaultHeaders, enableLog, null, null)

    companion object {
        // Content type for the JSON bodies of non-GET requests.
        private val JSON_MEDIA_TYPE: MediaType =
            "application/json; charset=utf-8".toMediaType()
    }

    private val gson: Gson = GsonProvider.gson
    private val client: OkHttpClient =
        OkHttpClient.Builder().apply {
            if (enableLog) {
                addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
            }
            connectTimeout(connectTimeout.toLong(), TimeUnit.SECONDS)
            readTimeout(readTimeout.toLong(), TimeUnit.SECONDS)
            // The custom TLS setup applies only when both the socket factory and the trust manager
            // are given; if only one is given, it is ignored.
            if (sslSocketFactory != null && trustManager != null) {
                sslSocketFactory(sslSocketFactory, trustManager)
            }
        }.build()

    private fun buildRequest(
        baseUrl: HttpUrl,
        options: RequestOptions
    ): Call {
        val requestBuilder: Request.Builder = Request.Builder()
        val urlBuilder: HttpUrl.Builder = baseUrl.newBuilder()

        val body: RequestBody?
        if (options.method is HttpMethod.Get) {
            // Only String values become query parameters, so {"q": "run", "limit": 5} adds only
            // q=run and drops limit. Parameters are appended to any query already in the URL.
            options.parameters.entries.filter {
                it.value is String
            }.associate {
                Pair(it.key, it.value as String)
            }.forEach {
                urlBuilder.addQueryParameter(it.key, it.value)
            }

            body = null
            requestBuilder.method(options.method.toString(), body)
        } else {
            // Gson serializes the whole map, non-String values included, so limit above is sent as
            // the number 5.
            val json: String = gson.toJson(options.parameters)
            body = json.toRequestBody(JSON_MEDIA_TYPE)
            requestBuilder.method(options.method.toString(), body)
        }

        // With Map plus, the right side wins, so a request header overrides a default header with
        // the same key.
        val mergedOptions: Headers = (
            defaultHeaders + options.headers
        ).toHeaders()

        val request: Request = requestBuilder.url(urlBuilder.build())
            .headers(mergedOptions)
            .build()

        return client.newCall(request)
    }

    override fun execute(url: String, options: RequestOptions): ServerResponse {
        // Blocks the calling thread until the response arrives; OkHttp throws an IOException on
        // network failure or timeout.
        val upstreamResponse: Response = FirebasePerfOkHttpClient.execute(
            buildRequest(
                url.toHttpUrl(),
                options
            )
        )

        // The body is passed on unread, and the Response is not closed here, so the caller must
        // read or close the stream to release the connection.
        val body: ResponseBody = upstreamResponse.body!!

        return ServerResponse(
            statusCode = upstreamResponse.code,
            body = body
                .byteStream(),
            headers = upstreamResponse.headers.toMultimap()
        )
    }
}
