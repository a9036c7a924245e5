package trophy

/** The challenge badge: workouts done out of the total, and the days left, as display text. */
data class TrophyBadgeUiState(
    val progress: String,
    val daysLeft: String,
    val completedWorkouts: Int,
    val totalWorkouts: Int,
)
