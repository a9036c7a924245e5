/*
 * Declares a navigation route that passes an environment and an equipment workout type as named
 * arguments, and whose content is the shared equipment screen lambda.
 */
package app.quatavio

import androidx.compose.runtime.Composable
import app.workout.Environment
import app.workout.WorkoutTypeEquipment
import app.navigation.Route

class QuataVioEquipmentRoute(
    environment: Environment = Environment.GYM,
    workoutTypeEquipment: WorkoutTypeEquipment = WorkoutTypeEquipment.DEFAULT
) : Route(
    name = "Workout Custom Equipment",
    arguments = mapOf(
        "environment" to environment,
        "workout_type" to workoutTypeEquipment
    )
){
    /**
     * The getter returns the same object-held lambda on every access, for every instance.
     */
    override val content: @Composable () -> Unit
        get() = QuataVioRouteComposables.routeWithEquipment

    companion object
}
