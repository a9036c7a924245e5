/*
 * A workout plan with its cycle settings, an optional environment and its list of days.
 */
package app.workout

data class WorkoutPlan(
    val uuid: String,
    val isActive: Boolean,
    val cycleSize: Int,
    val frequency: Int,
    val goal: String,
    val environment: Environment?,
    val days: List<WorkoutPlanDay>
)
