/*
 * Reports a tracked human pose as an analytics event carrying an optional count of visible points,
 * both as a property map and as a serialized protobuf Event. Each payload() call builds a new
 * VisiblePoints message and passes the unbuilt Event builder to HumanPoseTrackedEventPayload,
 * which serializes it.
 */
package app.analytics.events

import app.workout.proto.Event
import app.workout.proto.VisiblePoints
import com.google.protobuf.ByteString
import analytics.AnalyticsEvent
import analytics.EventPayload

class HumanPoseTrackedEvent(
    private val visiblePointsCount: Int?
) : AnalyticsEvent {
    override fun name(): String = "HumanPoseTracked"
    override fun payload(): EventPayload = buildPayload()
    override fun destinations() = emptyList<String>()

    override fun properties(): Map<String, Any> = listOfNotNull(
        visiblePointsCount?.let { "visible_points_count" to it }
    ).toMap()

    private fun buildPayload(): EventPayload {
        val humanPoseTrackedEventBuilder = VisiblePoints.newBuilder()
        if (visiblePointsCount != null) {
            // The Int count is widened to Long for the message field; when the count is null the
            // field is left unset.
            humanPoseTrackedEventBuilder.setVisiblePointsCount(
                visiblePointsCount.toLong()
            )
        }
        val event = Event.newBuilder()
            .setVisiblePoints(humanPoseTrackedEventBuilder.build())
        return HumanPoseTrackedEventPayload(event, this)
    }

    companion object {
        internal fun headerOf(event: HumanPoseTrackedEvent): ByteString {
            val header = event.header()
            return header
        }
    }

    private fun header(): ByteString = ByteString.EMPTY
}
