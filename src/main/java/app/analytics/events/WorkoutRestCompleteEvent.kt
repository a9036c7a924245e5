/*
 * Reports the end of a rest period with its actual and recommended lengths in seconds. payload()
 * writes both lengths as strings into a DurationInfo in the workoutRestComplete field of a
 * protobuf Event and serializes it with an empty header. properties() reports the same strings,
 * skipping either length when it is null.
 */
package app.analytics.events

import analytics.AnalyticsEvent
import analytics.EventPayload
import com.google.protobuf.ByteString
import app.workout.proto.DurationInfo
import app.workout.proto.Event
import java.math.BigDecimal

class WorkoutRestCompleteEvent(
    private val actualDurationSec: BigDecimal?,
    private val recommendedDurationSec: BigDecimal?
) : AnalyticsEvent {

        private fun getHeader(): ByteString = when (this) {
            else -> ByteString.EMPTY
        }

    private fun buildProto(): EventPayload = Event.newBuilder().apply {
        workoutRestComplete = DurationInfo.newBuilder().apply {
            // The BigDecimal goes into the proto as its toString form, so scale is kept, and 30.0
            // is sent as "30.0", not "30".
            this@WorkoutRestCompleteEvent.actualDurationSec?.let { this.actualDurationSec = it.toString() }
            // The recommended length is set independently, so either value can be sent without the
            // other.
            this@WorkoutRestCompleteEvent.recommendedDurationSec?.let { this.recommendedDurationSec = it.toString() }
        }.build()
    }.let { event ->
        WorkoutRestCompleteEventPayload(event, this)
    }

    override fun payload(): EventPayload = buildProto()

    override fun name(): String = "WorkoutRestComplete"

    override fun destinations(): List<String> = emptyList()

    // Only parameters with a value are reported.
    override fun properties(): Map<String, Any?> = listOfNotNull(
        actualDurationSec?.let { "actual_duration_sec" to it.toString() },
        recommendedDurationSec?.let { "recommended_duration_sec" to it.toString() }
    ).toMap()


    class WorkoutRestCompleteEventPayload(event: Event.Builder, aevent: WorkoutRestCompleteEvent) : EventPayload {

        // The bytes are produced once, when the payload is constructed.
        override val payload: ByteString = event.build().toByteString()

        override val header: ByteString = aevent.getHeader()
    }
}
