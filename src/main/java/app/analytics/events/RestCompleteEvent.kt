/*
 * Builds the rest-complete analytics event from two optional durations in seconds. Each non-null
 * BigDecimal is turned into its string form, both in a DurationRecord body wrapped in an Event
 * envelope and in the properties map, so the value reaches both without being rounded through a
 * floating-point type. The header is empty and no destinations are listed.
 */
package app.analytics.events

import analytics.AnalyticsEvent
import analytics.EventPayload
import app.workout.proto.DurationRecord
import app.workout.proto.Event
import com.google.protobuf.ByteString
import java.math.BigDecimal

class RestCompleteEvent(
    val recommendedDurationSec: BigDecimal?,
    val actualDurationSec: BigDecimal?
) : AnalyticsEvent {

    // This event sends no header.
    private fun emptyHeader(): ByteString = ByteString.EMPTY

    override fun payload(): EventPayload {
        val builder = DurationRecord.newBuilder()
        // BigDecimal.toString keeps scale, so 90.50 is sent as "90.50", but a value such as new
        // BigDecimal("1E+3") is sent as "1E+3".
        this.recommendedDurationSec?.let { builder.setRecommendedDurationSec(it.toString()) }
        this.actualDurationSec?.let { builder.setActualDurationSec(it.toString()) }

        val envelope = Event.newBuilder()
        envelope.setLapRestComplete(builder.build())
        return object : EventPayload {
            private val bodyBytes: ByteString = envelope.build().toByteString()
            private val headerBytes: ByteString = emptyHeader()

            override val payload: ByteString get() = bodyBytes

            override val header: ByteString get() = headerBytes
        }
    }

    override fun destinations(): List<String> = emptyList()

    /**
     * The event name is LapRestComplete, matching the envelope field set above, not the class
     * name.
     */
    override fun name(): String = "LapRestComplete"

    override fun properties(): Map<String, Any?> = listOfNotNull<Pair<String, Any>>(
        this.recommendedDurationSec?.let { "recommended_duration_sec" to it.toString() },
        this.actualDurationSec?.let { "actual_duration_sec" to it.toString() }
    ).toMap()
}
