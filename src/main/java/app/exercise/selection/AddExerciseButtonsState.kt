/*
 * Pairs the plain add button with the superset add button.
 */
package app.exercise.selection

data class AddExerciseButtonsState(
    val addExercisesButton: AddExerciseButton,
    val addSupersetButton: AddExerciseButton
)
