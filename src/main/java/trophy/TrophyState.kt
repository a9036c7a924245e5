package trophy

import app.fitness.FitnessGoal

/**
 * What the trophy screen knows about the challenge: the workouts done for it, the badge while it
 * runs, whether it is completed, its four weeks and the user's goal.
 */
data class TrophyState(
    val completedWorkouts: Int = 0,
    val badgeState: TrophyBadgeState? = null,
    val isChallengeCompleted: Boolean = false,
    val weeks: List<TrophyWeekBadgeState> = emptyList(),
    val fitnessGoal: FitnessGoal = FitnessGoal.GET_IN_SHAPE,
)
