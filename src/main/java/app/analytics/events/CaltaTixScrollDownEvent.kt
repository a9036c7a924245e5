/*
 * Reports a scroll-down on a workout card in two forms built from the same seven nullable inputs.
 * payload() puts a WorkoutEvent into the caltaTixScrollDown field of a protobuf Event and
 * serializes it, and properties() returns a flat map with snake_case keys. Both forms skip null
 * inputs. The proto receives each model's value or code, while the map receives its name.
 */
package app.analytics.events

import analytics.AnalyticsEvent
import analytics.EventPayload
import com.google.protobuf.ByteString
import app.analytics.model.Destination
import app.analytics.model.IntensityLevel
import app.analytics.model.TrainingFocus
import app.analytics.model.WorkoutLocation
import app.analytics.model.WorkoutType
import app.workout.proto.Event
import app.workout.proto.WorkoutEvent

class CaltaTixScrollDownEvent(
    private val duration: Int?,
    private val environment: WorkoutLocation?,
    private val intensity: IntensityLevel?,
    private val source: Destination?,
    private val type: WorkoutType?,
    private val workoutBodyParts: TrainingFocus?,
    private val workoutDurationOnCard: Int?
) : AnalyticsEvent{

        /**
         * The when has only an else branch, so this always returns ByteString.EMPTY and every
         * payload of this event carries an empty header.
         */
        private fun getHeader(): ByteString = when (this) {
            else -> ByteString.EMPTY
        }

    private fun buildProto(): EventPayload = Event.newBuilder().apply {
        caltaTixScrollDown = WorkoutEvent.newBuilder().apply {
            // The qualified this@ reference reads the constructor value, because inside the
            // builder's apply an unqualified duration resolves to the builder's own property. The
            // Int is widened to Long, so 45 is written as 45L.
            this@CaltaTixScrollDownEvent.duration?.let { this.duration = it.toLong() }
            this@CaltaTixScrollDownEvent.environment?.let { this.environment = it.value }
            this@CaltaTixScrollDownEvent.intensity?.let { this.intensity = it.value }
            // source is the only input written by its code rather than its value, while
            // properties() reports its name.
            this@CaltaTixScrollDownEvent.source?.let { this.source = it.code }
            this@CaltaTixScrollDownEvent.type?.let { this.type = it.value }
            this@CaltaTixScrollDownEvent.workoutBodyParts?.let { this.workoutBodyParts = it.value }
            this@CaltaTixScrollDownEvent.workoutDurationOnCard?.let { this.workoutDurationOnCard = it.toLong() }
        }.build()
    }.let { event ->
        CaltaTixScrollDownEventPayload(event, this)
    }

    /**
     * Each call builds and serializes a new proto, and nothing is cached between calls.
     */
    override fun payload(): EventPayload = buildProto()

    override fun name(): String = "CaltaTixScrollDown"

    override fun destinations(): List<String> = emptyList()

    // Only parameters with a value are reported.
    override fun properties(): Map<String, Any?> = listOfNotNull(
        duration?.let { "duration" to it },
        environment?.let { "environment" to it.name },
        intensity?.let { "intensity" to it.name },
        source?.let { "source" to it.name },
        type?.let { "type" to it.name },
        workoutBodyParts?.let { "workout_body_parts" to it.name },
        workoutDurationOnCard?.let { "workout_duration_on_card" to it }
    ).toMap()


    class CaltaTixScrollDownEventPayload(event: Event.Builder, aevent: CaltaTixScrollDownEvent) : EventPayload {

        // The Event builder is built and serialized once, when the payload is constructed, so
        // these bytes never change afterwards.
        override val payload: ByteString = event.build().toByteString()

        override val header: ByteString = aevent.getHeader()
    }
}
