/*
 * Converts the schedule's domain state into display state: month and year titles, week rows of day
 * cells, and dated workout cards with titles and minute subtitles, all as immutable lists.
 * toUiState does the whole pass in one call and uses toDayCellStates for each week row. Nothing is
 * kept between calls.
 */
package calendar

import app.schedule.DayCell
import kotlinx.collections.immutable.toImmutableList
import schedule.DayCellState
import schedule.FullScheduleState
import schedule.FullScheduleUiState
import schedule.ScheduleDateUiState
import schedule.ScheduleMonthUiState
import schedule.ScheduleWorkoutUiState
import schedule.WeekState
import java.time.format.DateTimeFormatter
import java.util.Locale

class CalendarStateMapper {

    fun toUiState(state: FullScheduleState): FullScheduleUiState {
        // The month whose offset equals currentIndex sets the toolbar title; if none matches, the
        // title is empty.
        val current = state.months.firstOrNull { it.offset == state.currentIndex }

        // Schedule date titles use the pattern "EEEE, MMM d", which DateTimeFormatter.ofPattern
        // resolves in the default locale, and the result is then uppercased.
        return FullScheduleUiState(
            toolbarTitle = current?.let { "${it.name} ${it.year}" } ?: "",
            isLoading = state.isLoading,
            weekDayNames = state.weekDayNames.toImmutableList(),
            months = state.months.map { month ->
                ScheduleMonthUiState(
                    title = "${month.name} ${month.year}",
                    offset = month.offset,
                    weeks = month.weeks.map { WeekState(it.days.toDayCellStates()) }.toImmutableList()

                )
            }.toImmutableList(),
            scheduleDates = state.scheduleDates.map { schedule ->
                ScheduleDateUiState(
                    title = schedule.date.format(DateTimeFormatter.ofPattern("EEEE, MMM d"))
                        .uppercase(),
                    workouts = schedule.workouts.map {
                        // The title is "Recovery" for recovery workouts; otherwise each
                        // space-separated word of type gets its first letter uppercased. The "
                        // Completed" suffix binds only to the else branch, so a completed "full
                        // body" becomes "Full Body Completed" while a completed recovery stays
                        // "Recovery". Empty words from repeated spaces pass through, which keeps
                        // the spacing.
                        ScheduleWorkoutUiState(
                            id = it.id,
                            resultId = it.resultId,
                            title = if (it.isRecovery) "Recovery" else it.type.split(" ").joinToString(" ") { word ->
                                // capitalize the first letter of each word
                                if (word.isNotEmpty()) {
                                    // Letters that are already uppercase, and characters that are
                                    // not letters, are kept as they are.
                                    val first =
                                        if (word[0].isLowerCase()) word[0].uppercase(Locale.getDefault()) else word[0].toString()
                                    "$first${word.substring(1)}"
                                } else word
                            } + if (it.isCompleted) " Completed" else "",
                            subtitle = "${it.duration} min",
                            isCompleted = it.isCompleted,
                            exercisePreviews = it.exercisePreviews.toImmutableList()
                        )
                    }.toImmutableList()
                )
            }.toImmutableList()
        )
    }

    /**
     * Connection is judged only within one week row, so workouts on a Sunday and the following
     * Monday are not connected. Example: workouts at indices 2 and 3 are both connected, while a
     * lone one at index 5 is not.
     */
    private fun List<DayCell>.toDayCellStates(): List<DayCellState> {
        return mapIndexed { index, cell ->
            val isConnected = cell.hasWorkout &&
                    (getOrNull(index - 1)?.hasWorkout == true || getOrNull(index + 1)?.hasWorkout == true)

            DayCellState(
                dayOfMonth = cell.dayOfMonth,
                hasWorkout = cell.hasWorkout,
                isConnected = isConnected,
                isCurrentMonth = cell.isCurrentMonth,
                isToday = cell.isToday,
                isPlannedDay = cell.isWorkoutDay
            )
        }
    }
}
