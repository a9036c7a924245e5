/*
 * Defines the navigation route for the workout-adjusting onboarding step, carrying a with_reviews
 * flag as its argument and rendering the shared adjusting lambda.
 */
package onboarding.route

import androidx.compose.runtime.Composable
import app.navigation.Route

class OnboardingAdjustingScreen(
    withReviews: Boolean = false,
) : Route(
    name = "Onboarding Workout Adjusting",
    arguments = mapOf("with_reviews" to withReviews),
) {
    override val content: @Composable () -> Unit
        get() = OnboardingComposables.workoutAdjustingLambda

    companion object
}
