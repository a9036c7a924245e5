/*
 * Builds the goal graph screen state from the user's primary goal and passes progress through
 * unchanged.
 */
package app.onboarding4

import app.fitness.FitnessGoal
import app.fitness.UserProfile
import coach.zing.fitness.R

class GoalGraphUiStateMapper {

    fun map(
        profile: UserProfile,
        progress: Float,
    ) = when (profile.primaryGoal) {
        // highlightText must appear verbatim in the title, because buildHighlightedText splits the
        // title on it to color that phrase.
        FitnessGoal.GAIN_MUSCLE -> GoalGraphUiState(
            progress = progress,
            title = "Your Smart Program Will Help You Gain Muscle",
            description = "The dynamic workouts in your personalized FitPath fitness plan will challenge you to get stronger in a healthy way.",
            highlightText = "Gain Muscle",
            highlightColor = 0xFF1A4CE5,
            image = R.drawable.goal_graph_gain_muscle,
        )

        else -> GoalGraphUiState(
            progress = progress,
            title = "Your Smart Program Will Help You Lose Weight",
            description = "The dynamic workouts in your personalized FitPath fitness plan will motivate you to drop that extra fat in a healthy way.",
            highlightText = "Lose Weight",
            highlightColor = 0xFF00B24A,
            image = R.drawable.goal_graph_lose_weight,
        )
    }
}
