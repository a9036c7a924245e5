/*
 * Builds the state for the program intro screen from a user profile. The header is picked by the
 * profile's primary goal, and the three assessment steps are the same for every goal.
 */
package app.onboarding4

import app.fitness.FitnessGoal
import app.fitness.UserProfile
import app.onboarding.details.SubscriptionDetailsUiState

class ProgramIntroMapper {
    fun buildIntro(
        profile: UserProfile,
        progress: Float,
    ): SubscriptionDetailsUiState {
        // As an expression with no else branch, this when must cover every FitnessGoal value.
        // Adding a goal means adding its header here.
        val title = when (profile.primaryGoal) {
            FitnessGoal.GET_IN_SHAPE -> {
                "Your Activity Boost Program Is Based On a Three-Step Assessment"
            }

            FitnessGoal.LOSE_WEIGHT -> {
                "Your Weight Loss Program Is Based On a Three-Step Assessment"
            }

            FitnessGoal.BE_HEALTHY -> {
                "Your Health Boost Program Is Based On a Three-Step Assessment"
            }

            FitnessGoal.GAIN_MUSCLE -> {
                "Your Muscle Gain Program Is Based On a Three-Step Assessment"
            }
        }

        // The three items match the "Three-Step Assessment" named in every header. Changing the
        // count makes that wording wrong.
        val items = listOf(
            SubscriptionDetailsUiState.Item(
                title = "Body analysis",
                description = "Reveal key data about your body",
            ),
            SubscriptionDetailsUiState.Item(
                title = "Activity level",
                description = "Identify your current fitness capabilities",
            ),
            SubscriptionDetailsUiState.Item(
                title = "Lifestyle",
                description = "Schedule your workouts to suit you",
            ),
        )

        return SubscriptionDetailsUiState(
            progress = progress,
            header = title,
            items = items,
        )
    }
}
