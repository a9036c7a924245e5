/*
 * Holds up to eight optional workout values and turns them into two forms. payload() copies each
 * non-null value into a WorkoutTrackingEvent and stores it as the Event's event8 field, which
 * CaltaTixPayload serializes. properties() builds a flat map of the same values. Every call to
 * payload() starts from new builders filled from the constructor's immutable values. A null
 * argument is skipped in both forms rather than sent as a default.
 */
package app.analytics.events

import analytics.AnalyticsEvent
import analytics.EventPayload
import app.analytics.model.Destination
import app.analytics.model.IntensityLevel
import app.analytics.model.TrainingFocus
import app.analytics.model.WorkoutLocation
import app.analytics.model.WorkoutType
import app.workout.proto.Event
import app.workout.proto.WorkoutTrackingEvent
import com.google.protobuf.ByteString

/**
 * Any mix of nulls is accepted. If every value is null, the Event still gets an event8 message
 * with no fields set, and the property map is empty.
 */
class CaltaTixEvent(
    private val duration: Int?,
    private val environment: WorkoutLocation?,
    private val intensity: IntensityLevel?,
    private val source: Destination?,
    private val type: WorkoutType?,
    private val workoutBodyParts: TrainingFocus?,
    private val workoutDurationOnCard: Int?,
    private val workoutId: String?,
) : AnalyticsEvent {
    override fun name() = "CaltaTix"

    override fun payload(): EventPayload {
        val event8Builder = WorkoutTrackingEvent.newBuilder()
        // Both durations go into the payload as the proto's longs and into the properties as Int.
        // Enum-typed fields send their code here and their name in properties().
        duration?.let { event8Builder.duration = it.toLong() }
        // source is read through code, while the other enum fields are read through value. A
        // property with no value is left unset on the builder.
        environment?.let { event8Builder.environment = it.value }
        intensity?.let { event8Builder.intensity = it.value }
        source?.let { event8Builder.source = it.code }
        type?.let { event8Builder.type = it.value }
        workoutBodyParts?.let { event8Builder.workoutBodyParts = it.value }
        workoutDurationOnCard?.let { event8Builder.workoutDurationOnCard = it.toLong() }
        workoutId?.let { event8Builder.workoutId = it }

        // event8 must be assigned before CaltaTixPayload is created, because its constructor
        // serializes the builder once.
        val eventBuilder = Event.newBuilder()
        // This assignment runs even when no field was set, so the Event always carries event8.
        eventBuilder.event8 = event8Builder.build()

        return CaltaTixPayload(eventBuilder, this)
    }

      override fun destinations() = listOf<Nothing>()
          // Only properties with a value are reported.
          override fun properties() = listOfNotNull<kotlin.Pair<String, Any>>(
              duration?.let { "duration" to it },
              environment?.let { "environment" to it.name },
              intensity?.let { "intensity" to it.name },
              source?.let { "source" to it.name },
              type?.let { "type" to it.name },
              workoutBodyParts?.let { "workout_body_parts" to it.name },
              workoutDurationOnCard?.let { "workout_duration_on_card" to it },
              workoutId?.let { "workout_id" to it }
          ).toMap()

    private class CaltaTixPayload(
        builder: Event.Builder,
        event: CaltaTixEvent,
    ) : EventPayload {
        // Serialization runs once, when the payload object is constructed, so later changes to the
        // builder would not reach these bytes.
        override val payload: ByteString = builder.build().toByteString()
        override val header: ByteString = headerOf(event)
    }

    companion object {
        /**
         * The argument is ignored and ByteString.EMPTY is returned, so the header never carries
         * event data.
         */
        private fun headerOf(event: CaltaTixEvent): ByteString {
            return ByteString.EMPTY
        }
    }
}
