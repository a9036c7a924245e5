/*
 * Registers the effective-exercises screen as a navigation route, passing the workout location's
 * key as its gym_type argument.
 */
package app.onboarding4

import androidx.compose.runtime.Composable
import coach.zing.fitness.feature.onboarding.organic.WorkoutLocation
import app.navigation.Route

class EffectiveExercisesRoute(
    gymType: WorkoutLocation = WorkoutLocation.GYM,
) : Route(
    name = "Effective Exercise",
    arguments = mapOf("gym_type" to gymType.key),
) {

    override val content = @Composable {
        EffectiveExercisesScreen()
    }

    companion object
}
