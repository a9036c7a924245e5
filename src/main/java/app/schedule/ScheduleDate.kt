/*
 * Pairs one calendar date with the list of workouts scheduled on it.
 */
package app.schedule

import java.time.LocalDate

data class ScheduleDate(
    val date: LocalDate,
    val workouts: List<ScheduleWorkout>
)
