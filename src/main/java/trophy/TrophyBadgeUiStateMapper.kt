package trophy

/** Puts a badge state into display text: "2/4" workouts, "12 days left" (1 day left). */
class TrophyBadgeUiStateMapper {
    fun map(state: TrophyBadgeState): TrophyBadgeUiState = TrophyBadgeUiState(
        progress = "${state.completedWorkouts}/${state.totalWorkouts}",
        daysLeft = if (state.daysLeft == 1) "1 day left" else "${state.daysLeft} days left",
        completedWorkouts = state.completedWorkouts,
        totalWorkouts = state.totalWorkouts,
    )
}
