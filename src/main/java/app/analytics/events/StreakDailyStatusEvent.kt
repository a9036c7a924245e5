/*
 * Builds the StreakDailyStatus event from four optional values. properties() maps them to
 * snake_case keys, using the name of the meter and of each milestone and skipping nulls. payload()
 * copies the same values into a StreakProgress proto, taking their value and code properties
 * instead, sets it as streakDailyStatus on an Event, and serializes it with an empty header.
 */
package app.analytics.events

import app.analytics.model.DurationDays
import app.analytics.model.PerformanceStatus
import app.workout.proto.Event
import app.workout.proto.StreakProgress
import com.google.protobuf.ByteString
import analytics.AnalyticsEvent
import analytics.EventPayload

class StreakDailyStatusEvent(
    private val daysActive: Int?,
    private val streakPoints: Int?,
    private val activityMeter: PerformanceStatus?,
    private val milestones: List<DurationDays>?,
) : AnalyticsEvent {

    override fun name() = "StreakDailyStatus"

    /**
     * Only a null value drops its key, so an empty milestones list still appears as
     * "new_milestone_achieved" with an empty list.
     */
    override fun properties(): Map<String, Any?> =
        listOf(
            "days_active" to daysActive,
            "streak_points" to streakPoints,
            "activity_meter" to activityMeter?.name,
            "new_milestone_achieved" to milestones?.map { it.name },
        )
            .mapNotNull { (key, value) -> value?.let { key to it } }
            .toMap()

    override fun destinations(): List<String> = emptyList()

    private fun buildPayload(): EventPayload {
        val streakProgressProto = StreakProgress.newBuilder()
        // Int values are widened to Long for the proto, so no range is lost; a null leaves the
        // field unset.
        daysActive?.let { streakProgressProto.daysActive = it.toLong() }
        streakPoints?.let { streakProgressProto.streakPoints = it.toLong() }
        activityMeter?.let { streakProgressProto.activityMeter = it.value }
        // Milestone codes are added in list order, and an empty list adds none.
        milestones?.let { streakProgressProto.addAllNewMilestoneAchieved(it.map { r -> r.code }) }
        val eventProto = Event.newBuilder().apply { streakDailyStatus = streakProgressProto.build() }
        return StreakDailyStatusPayload(eventProto, this)
    }

    private fun emptyHeader(): ByteString = ByteString.EMPTY

    override fun payload(): EventPayload {
        return buildPayload()
    }

    class StreakDailyStatusPayload internal constructor(
        builder: Event.Builder,
        event: StreakDailyStatusEvent
    ): EventPayload {
        override val payload: ByteString = builder.build().toByteString()
        override val header = event.emptyHeader()
    }
}
