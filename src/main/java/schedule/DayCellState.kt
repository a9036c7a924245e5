package schedule

/**
 * One calendar day as the full schedule draws it. A completed day whose neighbour in the row is
 * completed too belongs to a streak; today is drawn with the accent ring.
 */
data class DayCellState(
    val dayOfMonth: Int,
    val hasWorkout: Boolean,
    val isConnected: Boolean,
    val isCurrentMonth: Boolean,
    val isToday: Boolean,
    val isPlannedDay: Boolean,
) {
    val isCompleted: Boolean get() = hasWorkout
    val isCompletedStreak: Boolean get() = hasWorkout && isConnected
    val isStreak: Boolean get() = isToday
    val isWorkoutDay: Boolean get() = isPlannedDay
    val isRestDay: Boolean get() = !isPlannedDay && !hasWorkout
}
