/*
 * Turns the weekly workout-set selection state into its UI state. Each weekday becomes a
 * two-letter code with its selection flag. Each duration option becomes a label from the resource
 * provider plus a minutes string computed for the training location. Progress and isNextEnabled
 * pass through unchanged, and both lists keep the input order and become persistent lists.
 */
package app.plan

import app.fitness.TrainingLocation
import app.fitness.WorkoutDuration
import app.measurement.ResourceProvider
import app.onboarding.StringRes
import fitness.ui.state.DurationUiState
import fitness.ui.state.WeekDayUiState
import fitness.ui.state.WeeklyWorkoutSetState
import fitness.ui.state.WeeklyWorkoutSetUiState
import fitness.ui.state.Weekday
import kotlinx.collections.immutable.toPersistentList

class PlanStateMapper(
    private val resourceProvider: ResourceProvider,
) {

    fun map(state: WeeklyWorkoutSetState): WeeklyWorkoutSetUiState {
        return WeeklyWorkoutSetUiState(
            progress = state.progress,
            days = state.days
                    .map { dayWithSelection ->
                        WeekDayUiState(
                            name = dayCode(dayWithSelection.day),
                            isSelected = dayWithSelection.isSelected
                        )
                    }.toPersistentList(),
            durations = state.durations
                    .map { durationSelection ->
                        val selectedDuration = durationSelection.duration
                        DurationUiState(
                            title = activityLabel(selectedDuration),
                            duration = durationText(
                                workoutDuration = selectedDuration,
                                location = state.profileEnvironment ?: TrainingLocation.HOME
                            ),
                            isSelected = durationSelection.isSelected
                        )
                    }.toPersistentList(),
            isNextEnabled = state.isNextEnabled
        )
    }

    /**
     * The when is exhaustive over Weekday, so adding a day to the enum fails compilation until a
     * code is added here.
     */
    private fun dayCode(day: Weekday): String {
        return when (day) {
            Weekday.SUNDAY -> "SU"
            Weekday.MONDAY -> "MO"
            Weekday.TUESDAY -> "TU"
            Weekday.WEDNESDAY -> "WE"
            Weekday.THURSDAY -> "TH"
            Weekday.FRIDAY -> "FR"
            Weekday.SATURDAY -> "SA"
        }
    }

    /**
     * The location is passed because secondsFor gives different values per location.
     */
    private fun durationText(
        workoutDuration: WorkoutDuration,
        location: TrainingLocation,
    ): String {
        // Seconds are divided by 60 for display, so 1200 seconds renders as "20 min".
        return "${workoutDuration.secondsFor(location) / 60} min"
    }

    /**
     * Each WorkoutDuration maps to its own string resource, which is then resolved through the
     * resource provider.
     */
    private fun activityLabel(workoutDuration: WorkoutDuration): String {
        val string = when (workoutDuration) {
            WorkoutDuration.BURST -> StringRes.burstDuration
            WorkoutDuration.BOOST -> StringRes.boostDuration
            WorkoutDuration.TYPICAL -> StringRes.typicalDuration
            WorkoutDuration.POWER -> StringRes.powerDuration
            WorkoutDuration.ENDURANCE -> StringRes.enduranceDuration
            WorkoutDuration.EXTREME -> StringRes.extremeDuration
        }
        return resourceProvider.getString(string)
    }
}
