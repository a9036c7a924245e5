/*
 * Holds whether the exercise list button is shown; it is hidden by default.
 */
package app.workout.gym

data class ExerciseListButtonState(
    val isVisible: Boolean = false,
)
