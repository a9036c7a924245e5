package fitness.ui.state

import app.fitness.TrainingLocation
import app.fitness.WorkoutDuration

/**
 * The state of the Weekly workout installation screen.
 *
 * @property[profileEnvironment] user's training environment from the profile setting up.
 * @property[progress] current position of workout installation progress.
 */
data class WeeklyWorkoutSetState(
    val profileEnvironment: TrainingLocation? = null,

    val progress: Float = 0f,

    val days: List<WeekDayState> = Weekday.entries.map {
        /**
         * One unselected entry per Weekday, in declaration order.
         */
        WeekDayState(day = it, isSelected = false)
    },

    val durations: List<WorkoutDurationState> = WorkoutDuration.entries.map {
        // Every WorkoutDuration is listed unselected, so nothing starts chosen.
        WorkoutDurationState(it, isSelected = false)
    },

    val isNextEnabled: Boolean = false
)
