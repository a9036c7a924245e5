package workout.ui

/** How an exercise row is marked in a workout list: the current one, done, or neither. */
enum class ExerciseHighlight {
    ACTIVE,
    NOT_ACTIVE,
    COMPLETED,
}
