/*
 * Reports a change of fitness level together with where it came from. payload() sets a
 * FitnessLevelEvent in the fitnessLevelUpdate field of a protobuf Event and serializes it with an
 * empty header. properties() returns fitness_level and source as names, leaving out any that are
 * null.
 */
package app.analytics.events

import analytics.AnalyticsEvent
import analytics.EventPayload
import com.google.protobuf.ByteString
import app.analytics.model.Destination
import app.analytics.model.ExperienceLevel
import app.workout.proto.Event
import app.workout.proto.FitnessLevelEvent

class FitnessLevelUpdateEvent(
    private val fitnessLevel: ExperienceLevel?,
    private val source: Destination?
) : AnalyticsEvent {

        private fun getHeader(): ByteString = when (this) {
            else -> ByteString.EMPTY
        }

    private fun buildProto(): EventPayload = Event.newBuilder().apply {
        fitnessLevelUpdate = FitnessLevelEvent.newBuilder().apply {
            // The proto gets the level's code, while properties() gets its name, so the two
            // outputs use different representations of the same level.
            this@FitnessLevelUpdateEvent.fitnessLevel?.let { this.fitnessLevel = it.code }
            // The this@ qualifier is needed because the builder has its own source property.
            this@FitnessLevelUpdateEvent.source?.let { this.source = it.code }
        }.build()
    }.let { event ->
        FitnessLevelUpdateEventPayload(event, this)
    }

    /**
     * Each call rebuilds the proto from the two fields.
     */
    override fun payload(): EventPayload = buildProto()

    override fun name(): String = "FitnessLevelUpdate"

    override fun destinations(): List<String> = emptyList()

    // Only parameters with a value are reported.
    override fun properties(): Map<String, Any?> = listOfNotNull(
        fitnessLevel?.let { "fitness_level" to it.name },
        source?.let { "source" to it.name }
    ).toMap()


    /**
     * Serializes the Event once, at construction.
     */
    class FitnessLevelUpdateEventPayload(event: Event.Builder, aevent: FitnessLevelUpdateEvent) : EventPayload {

        override val payload: ByteString = event.build().toByteString()

        override val header: ByteString = aevent.getHeader()
    }
}
