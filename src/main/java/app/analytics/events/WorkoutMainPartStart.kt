/*
 * Reports the start of a workout's main part, with an optional estimated duration. payload() puts
 * an EstimatedDurationEvent in Event's event36 slot and serializes it with an empty header.
 * properties() carries the same value under one key.
 */
package app.analytics.events

import app.workout.proto.EstimatedDurationEvent
import app.workout.proto.Event
import com.google.protobuf.ByteString
import analytics.AnalyticsEvent
import analytics.EventPayload
import java.math.BigDecimal

class WorkoutMainPartStart(private val estimatedDuration: BigDecimal?) : AnalyticsEvent {

    private fun buildPayload(): EventPayload {
        return WorkoutMainPartStartPayload(EstimatedDurationEvent.newBuilder().apply {
            // BigDecimal.toString() feeds both outputs, so scale is kept and some values use
            // exponent form. For example, 12.50 gives "12.50" and 1000 at scale -3 gives "1E+3".
            estimatedDuration?.let { setEstimatedDuration(it.toString()) }
        }.build().let {
            Event.newBuilder().setEvent36(it)
        }, this)
    }

    private fun emptyByteString(): ByteString = ByteString.EMPTY

    class WorkoutMainPartStartPayload(builder: Event.Builder, event: WorkoutMainPartStart) : EventPayload {
        override val payload: ByteString = builder.build().toByteString()
        override val header = event.emptyByteString()
    }

    override fun payload(): EventPayload = buildPayload()

    override fun destinations() = listOf<String>()

    override fun properties() = listOfNotNull(
        estimatedDuration?.let { "estimated_duration" to it.toString() }
    ).toMap()

    override fun name(): String {
        return "WorkoutMainPartStart"
    }
}
