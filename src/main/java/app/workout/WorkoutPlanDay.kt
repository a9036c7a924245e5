/*
 * Links a workout to a plan at one day of the cycle.
 */
package app.workout

data class WorkoutPlanDay(
    val uuid: String,
    val workoutId: String,
    val workoutPlanId: String,
    val dayOfCycle: Int,
    val isRegular: Boolean,
)
