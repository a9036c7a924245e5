/*
 * Reports how a network request ended, as an analytics event that carries the same seven optional
 * values in two forms. payload() copies each non-null value into a RequestResult message, places
 * it in an Event and serializes that with an empty header. properties() returns a name-keyed map
 * of the same non-null values. In both forms the elapsed time is sent as text, while the method is
 * sent as its code in the message and as its name in the map.
 */
package app.analytics.events

import app.chart2.DisplayMode
import app.analytics.model.RequestMethod
import app.workout.proto.Event
import app.workout.proto.RequestResult
import com.google.protobuf.ByteString
import analytics.AnalyticsEvent
import analytics.EventPayload
import java.math.BigDecimal

public class NetworkRequestCompleteEvent public constructor(
    private val requestId: String?,
    private val success: Boolean?,
    private val statusCode: Int?,
    private val elapsedSeconds: BigDecimal?,
    private val url: String?,
    private val errorDescription: String?,
    private val method: RequestMethod?,
) : AnalyticsEvent {
    private fun buildEvent(): EventPayload {
        // Each field is set only when non-null, because generated protobuf setters reject null; a
        // missing value leaves that field unset.
        val eventPayload = RequestResult.newBuilder()
            .apply {
                if (requestId != null) {
                    setRequestId(requestId)
                }
                if (success != null) {
                    setSuccess(success)
                }
                if (statusCode != null) {
                    setStatusCode(statusCode.toLong())
                }
                if (elapsedSeconds != null) {
                    // BigDecimal text keeps the scale, so 1.50 is sent as "1.50", not "1.5".
                    setElapsedSeconds(elapsedSeconds.toString())
                }
                if (url != null) {
                    setUrl(url)
                }
                if (errorDescription != null) {
                    setErrorDescription(errorDescription)
                }
                if (method != null) {
                    setMethod(method.code)
                }
            }
            .build()
        return Event.newBuilder().apply {
            setNetworkRequestComplete(eventPayload)
        }.serialize()
    }

    private fun Event.Builder.serialize(): EventPayload {
        return object : EventPayload {
            /**
             * Computed once, when the wrapper is created, from whatever the builder holds at that
             * moment.
             */
            override val payload: ByteString = build().toByteString()
            override val header: ByteString = emptyHeader()
        }
    }

    private fun emptyHeader(): ByteString {
        return ByteString.EMPTY
    }

    override fun payload(): EventPayload {
        return buildEvent()
    }

    override fun destinations(): List<String> {
        return listOf(DisplayMode.PALTA.label)
    }

    override fun properties(): Map<String, Any> {
        // Nulls are dropped before the map is built, which is why the cast to Any holds; with only
        // requestId "r1" and success false given, the result is {request_id=r1, success=false}.
        return listOf(
            "request_id" to requestId,
            "success" to success,
            "status_code" to statusCode,
            "elapsed_seconds" to elapsedSeconds?.toString(),
            "url" to url,
            "error_description" to errorDescription,
            "method" to method?.name,
        ).filter { it.second != null }.associate { it.first to it.second as Any }
    }

    override fun name(): String {
        return "NetworkRequestComplete"
    }
}
