package fitness.ui.state

import coach.zing.fitness.R

/**
 * The times of day offered on the preferred-workout-time step, in display order.
 */
enum class WorkoutTimeOption(val nameRes: Int) {
    MORNING(R.string.workout_time_morning),
    AFTERNOON(R.string.workout_time_afternoon),
    EVENING(R.string.workout_time_evening),
    DIFFERENT(R.string.workout_time_different),
}

/** Every option, in display order. */
fun defaultWorkoutTimeItems(): List<WorkoutTimeOption> = WorkoutTimeOption.entries
