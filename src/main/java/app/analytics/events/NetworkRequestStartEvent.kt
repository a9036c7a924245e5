/*
 * Records the start of a network request as an analytics event holding an optional id, method and
 * URL. payload() sets each present value on a NetworkRequestStartProto, places it in an Event and
 * serializes that with an empty header. properties() returns the same values as a map. The event
 * names one destination, taken from the label of a DisplayMode constant.
 */
package app.analytics.events

import app.chart2.DisplayMode
import app.analytics.model.RequestMethod
import app.workout.proto.Event
import app.workout.proto.NetworkRequestStartProto
import com.google.protobuf.ByteString
import analytics.AnalyticsEvent
import analytics.EventPayload

public class NetworkRequestStartEvent public constructor(
    private val requestId: String?,
    private val method: RequestMethod?,
    private val url: String?,
) : AnalyticsEvent {
    private fun buildEvent(): EventPayload {
        // Null checks guard the generated setters, which reject null, so absent values stay unset.
        val eventPayload = NetworkRequestStartProto.newBuilder()
            .apply {
                if (requestId != null) {
                    setRequestId(requestId)
                }
                if (method != null) {
                    setMethod(method.code)
                }
                if (url != null) {
                    setUrl(url)
                }
            }
            .build()
        return Event.newBuilder().apply {
            setNetworkRequestStart(eventPayload)
        }.serialize()
    }

    private fun Event.Builder.serialize(): EventPayload {
        return object : EventPayload {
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
        // Entries with null values are filtered out, so a start event with only a URL yields a
        // one-entry map keyed "url".
        return listOf(
            "request_id" to requestId,
            "method" to method?.name,
            "url" to url,
        ).filter { it.second != null }.associate { it.first to it.second as Any }
    }

    override fun name(): String {
        return "NetworkRequestStart"
    }
}
