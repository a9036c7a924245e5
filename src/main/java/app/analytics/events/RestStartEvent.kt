/*
 * Builds the rest-start analytics event from one optional recommended duration in seconds. When it
 * is present, its BigDecimal string goes into a RecommendedDuration body wrapped in an Event
 * envelope and into the properties map. Otherwise the body is empty and properties() returns an
 * empty map.
 */
package app.analytics.events

import analytics.AnalyticsEvent
import analytics.EventPayload
import app.workout.proto.Event
import app.workout.proto.RecommendedDuration
import com.google.protobuf.ByteString
import java.math.BigDecimal

class RestStartEvent(
    val recommendedDurationSec: BigDecimal?
) : AnalyticsEvent {

    // This event sends no header.
    private fun emptyHeader(): ByteString = ByteString.EMPTY

    override fun payload(): EventPayload {
        val builder = RecommendedDuration.newBuilder()
        // The value is sent as text, so 45.0 stays "45.0" and keeps its trailing zero.
        this.recommendedDurationSec?.let { builder.setRecommendedDurationSec(it.toString()) }

        val envelope = Event.newBuilder()
        envelope.setLapRestStart(builder.build())
        return object : EventPayload {
            private val bodyBytes: ByteString = envelope.build().toByteString()
            private val headerBytes: ByteString = emptyHeader()

            override val payload: ByteString get() = bodyBytes

            override val header: ByteString get() = headerBytes
        }
    }

    override fun destinations(): List<String> = emptyList()

    /**
     * The reported name is LapRestStart, matching the envelope field, not the class name.
     */
    override fun name(): String = "LapRestStart"

    override fun properties(): Map<String, Any?> = listOfNotNull<Pair<String, Any>>(
        this.recommendedDurationSec?.let { "recommended_duration_sec" to it.toString() }
    ).toMap()
}
