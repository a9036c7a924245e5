/*
 * Raw facts for one plan day: name, date, current-day, completion, workout and loading flags.
 */
package app.home.plan

import java.time.LocalDate

data class WorkoutPlanCardDateState(
    val name: String,
    val date: LocalDate,
    val isCurrentDay: Boolean,
    val isCompleted: Boolean,
    val isRegularWorkout: Boolean,
    val isLoading: Boolean
)
