/*
 * Reports a fitness goal change. properties() turns the optional goal and source into a name-keyed
 * attribute map, and createEvent() turns them into a GoalSource message; payload() calls
 * createEvent() on every use. The message is set as the goal update of a new Event builder and
 * handed to GoalUpdatePayload, which serializes it and attaches the empty header from headerOf().
 */
package app.analytics.events

import app.analytics.model.Destination
import app.analytics.model.FitnessGoal
import app.workout.proto.Event
import app.workout.proto.GoalSource
import com.google.protobuf.ByteString
import analytics.AnalyticsEvent
import analytics.EventPayload

/**
 * Analytics event sent when the user's fitness goal is updated.
 * Null fields are left out of both the attributes and the protobuf message.
 */
class GoalUpdateEvent(
    private val goal: FitnessGoal?,
    private val source: Destination?
) : AnalyticsEvent {

    override fun name(): String = "GoalUpdate"

    override fun payload(): EventPayload = createEvent()

    override fun destinations(): List<String> = emptyList()

    override fun properties(): Map<String, Any> {
        val attributes = listOf(
            "goal" to goal?.name,
            "source" to source?.name
        )

        return attributes
            .mapNotNull { (key, value) -> value?.let { key to it } }
            .toMap()
    }

    private fun createEvent(): EventPayload {
        val message = GoalSource.newBuilder()
        // Goal and source go into the message as their codes, not their names; a null value leaves
        // its field unset.
        goal?.let { message.setGoal(it.code) }
        source?.let { message.setSource(it.code) }

        val payloadBuilder = Event.newBuilder()
        payloadBuilder.setGoalUpdate(message.build())

        return GoalUpdatePayload(
            builder = payloadBuilder,
            event = this
        )
    }

    private fun emptyHeader(): ByteString = ByteString.EMPTY

    companion object {
        fun headerOf(event: GoalUpdateEvent): ByteString = event.emptyHeader()
    }
}
