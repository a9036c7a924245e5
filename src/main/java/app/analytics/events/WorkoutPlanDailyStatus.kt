/*
 * Reports the type of a workout-plan day. payload() places a WorkoutDayInfo in Event's event84
 * slot, setting the day type's value only when it is non-null, and serializes it with an empty
 * header. properties() holds the enum name under a single key. destinations() returns exactly one
 * entry, the label of DisplayMode.AMPLITUDE.
 */
package app.analytics.events

import app.analytics.model.DayType
import app.chart2.DisplayMode
import app.workout.proto.Event
import app.workout.proto.WorkoutDayInfo
import com.google.protobuf.ByteString
import analytics.AnalyticsEvent
import analytics.EventPayload

class WorkoutPlanDailyStatus(
    private val workoutDayType: DayType?
) : AnalyticsEvent {

    private fun buildPayload(): EventPayload {
        return WorkoutPlanDailyStatusPayload(WorkoutDayInfo.newBuilder().apply {
            // A null day type leaves the proto field unset. In properties() the key is dropped
            // rather than stored with a null.
            workoutDayType?.let { setWorkoutDayType(it.value) }
        }.build().let {
            Event.newBuilder().setEvent84(it)
        }, this)
    }

    private fun emptyByteString(): ByteString = ByteString.EMPTY

    class WorkoutPlanDailyStatusPayload(builder: Event.Builder, event: WorkoutPlanDailyStatus) : EventPayload {
        override val payload: ByteString = builder.build().toByteString()
        override val header = event.emptyByteString()
    }

    override fun payload(): EventPayload = buildPayload()

    override fun destinations() =
        listOf(
            DisplayMode.AMPLITUDE,
        ).map { it.label }

    /**
     * The declared Map<String, Any> type widens the inferred value type from String to Any.
     */
    override fun properties(): Map<String, Any> = listOfNotNull(
        workoutDayType?.let { "workout_day_type" to it.name }
    ).toMap()

    override fun name(): String {
        return "WorkoutPlanDailyStatus"
    }
}
