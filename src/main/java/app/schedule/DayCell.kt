package app.schedule

/** One day of a month's calendar grid as the schedule builds it. */
data class DayCell(
    val dayOfMonth: Int,
    val hasWorkout: Boolean,
    val isToday: Boolean,
    val isWorkoutDay: Boolean,
    val isCurrentMonth: Boolean,
)
