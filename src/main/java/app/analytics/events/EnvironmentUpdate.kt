package app.analytics.events

import app.analytics.model.Destination
import app.analytics.model.WorkoutLocation
import app.workout.proto.Event
import app.workout.proto.EnvironmentSource
import com.google.protobuf.ByteString
import analytics.AnalyticsEvent
import analytics.EventPayload

/**
 * Each null argument is left unset in the proto and absent from properties(), so two nulls produce
 * an empty EnvironmentSource.
 */
class EnvironmentUpdate(private val environment: WorkoutLocation?, private val source: Destination?) : AnalyticsEvent {

    private fun buildPayload(): EventPayload {
        return EnvironmentUpdatePayload(EnvironmentSource.newBuilder().apply {
            // The location is sent by value but the source by code, while properties() use enum
            // names for both.
            environment?.let { setEnvironment(it.value) }
            source?.let { setSource(it.code) }
        }.build().let {
            Event.newBuilder().setEvent14(it)
        }, this)
    }

    private fun emptyByteString(): ByteString = ByteString.EMPTY

    class EnvironmentUpdatePayload(builder: Event.Builder, event: EnvironmentUpdate) : EventPayload {
        override val payload: ByteString = builder.build().toByteString()
        override val header = event.emptyByteString()
    }

    override fun payload(): EventPayload = buildPayload()

    override fun destinations() = listOf<String>()

    override fun properties() = listOfNotNull(
        environment?.let { "environment" to it.name },
        source?.let { "source" to it.name }
    ).toMap()

    override fun name(): String {
        return "EnvironmentUpdate"
    }
}
