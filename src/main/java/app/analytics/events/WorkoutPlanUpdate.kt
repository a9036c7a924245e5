/*
 * Reports a workout-plan change with an optional source and plan. payload() fills a PlanSource
 * proto from the non-null fields, wraps it in Event's event120 slot, and serializes it with an
 * empty header. properties() maps the same non-null fields to their enum names. destinations()
 * returns an empty list.
 */
package app.analytics.events

import app.analytics.model.Destination
import app.analytics.model.TrainingType
import app.workout.proto.Event
import app.workout.proto.PlanSource
import com.google.protobuf.ByteString
import analytics.AnalyticsEvent
import analytics.EventPayload

/**
 * Both parameters are positional and nullable. Because Destination and TrainingType differ,
 * passing them in the wrong order fails to compile.
 */
class WorkoutPlanUpdate(
    private val source: Destination?,
    private val plan: TrainingType?
) : AnalyticsEvent {

    private fun buildPayload(): EventPayload {
        return WorkoutPlanUpdatePayload(PlanSource.newBuilder().apply {
            // source is sent by code and plan by value, while properties() use enum names for
            // both. A null one stays unset and is left out of properties().
            source?.let { setSource(it.code) }
            plan?.let { setPlan(it.value) }
        }.build().let {
            Event.newBuilder().setEvent120(it)
        }, this)
    }

    private fun emptyByteString(): ByteString = ByteString.EMPTY

    /**
     * Serialization happens when this object is created, so each payload() call builds and encodes
     * the proto anew.
     */
    class WorkoutPlanUpdatePayload(builder: Event.Builder, event: WorkoutPlanUpdate) : EventPayload {
        override val payload: ByteString = builder.build().toByteString()
        override val header = event.emptyByteString()
    }

    override fun payload(): EventPayload = buildPayload()

    override fun destinations() = listOf<String>()

    override fun properties() = listOfNotNull(
        source?.let { "source" to it.name },
        plan?.let { "plan" to it.name }
    ).toMap()

    override fun name(): String {
        return "WorkoutPlanUpdate"
    }
}
