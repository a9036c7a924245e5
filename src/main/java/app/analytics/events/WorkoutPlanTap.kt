package app.analytics.events

import app.analytics.model.Destination
import app.analytics.model.TrainingType
import app.analytics.model.WorkoutLocation
import app.workout.proto.Event
import app.workout.proto.PlanEnvironmentMessage
import com.google.protobuf.ByteString
import analytics.AnalyticsEvent
import analytics.EventPayload

/**
 * Each null argument is skipped in both the proto and properties(), so all nulls send an empty
 * PlanEnvironmentMessage.
 */
class WorkoutPlanTap(
    private val plan: TrainingType?,
    private val environment: WorkoutLocation?,
    private val source: Destination?
) : AnalyticsEvent {

    private fun buildPayload(): EventPayload {
        return WorkoutPlanTapPayload(PlanEnvironmentMessage.newBuilder().apply {
            // plan and environment are sent by value and source by code, while properties() use
            // enum names for all three.
            plan?.let { setPlan(it.value) }
            environment?.let { setEnvironment(it.value) }
            source?.let { setSource(it.code) }
        }.build().let {
            Event.newBuilder().setEvent119(it)
        }, this)
    }

    private fun emptyByteString(): ByteString = ByteString.EMPTY

    class WorkoutPlanTapPayload(builder: Event.Builder, event: WorkoutPlanTap) : EventPayload {
        override val payload: ByteString = builder.build().toByteString()
        /**
         * header is always the empty ByteString; only payloadBytes carries data.
         */
        override val header = event.emptyByteString()
    }

    override fun payload(): EventPayload = buildPayload()

    override fun destinations() = listOf<String>()

    override fun properties() = listOfNotNull(
        plan?.let { "plan" to it.name },
        environment?.let { "environment" to it.name },
        source?.let { "source" to it.name }
    ).toMap()

    override fun name(): String {
        return "WorkoutPlanTap"
    }
}
