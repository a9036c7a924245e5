/*
 * Turns an optional count of completed workouts into an analytics event: payload() wraps a
 * WorkoutCompletionStats message in an Event under event91 and serializes it, while properties()
 * exposes the same count as a map.
 */
package analytics.events

import app.workout.proto.Event
import app.workout.proto.WorkoutCompletionStats
import com.google.protobuf.ByteString
import analytics.AnalyticsEvent
import analytics.EventPayload

public class HabitStatus(
  private val completedWorkouts: Int?,
) : AnalyticsEvent {

  override fun payload(): EventPayload {
    val event = WorkoutCompletionStats.newBuilder()
    // A null count leaves the field unset, while a count of 12 is stored as the Long 12.
    completedWorkouts?.let { event.setCompletedWorkouts(it.toLong()) }
    return Event
      .newBuilder()
      .setEvent91(event.build())
      .run { HabitStatusPayload(this, this@HabitStatus) }
  }

  class HabitStatusPayload(eventBuilder: Event.Builder, habitStatus: HabitStatus) : EventPayload {
    override val payload: ByteString = eventBuilder.build().toByteString()
    override val header: ByteString = habitStatus.emptyHeader()
  }

  override fun destinations(): List<String> = listOf()

  /**
   * Pairs whose value is null are dropped, so a null count yields an empty map.
   */
  override fun properties(): Map<String, Any?> = listOf(
    "completed_workouts" to completedWorkouts,
  )
    .mapNotNull { it.second?.let { value -> it.first to value } }
    .toMap()

  override fun name() = "HabitStatus"

  private fun emptyHeader(): ByteString = ByteString.EMPTY
}
