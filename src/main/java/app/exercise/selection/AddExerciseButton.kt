/*
 * Holds the label and enabled flag for one add-exercise button.
 */
package app.exercise.selection

data class AddExerciseButton(
    val text: String,
    val isActive: Boolean
)
