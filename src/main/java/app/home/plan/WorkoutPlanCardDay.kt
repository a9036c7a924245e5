/*
 * Pairs a workout id with a day number in the plan.
 */
package app.home.plan

data class WorkoutPlanCardDay(val workoutId: String, val day: Int)
