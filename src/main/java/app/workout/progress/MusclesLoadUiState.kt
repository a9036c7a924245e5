/*
 * Holds a muscle image of any type, plus primary and secondary muscle text.
 */
package app.workout.progress

data class MusclesLoadUiState(
    val image: Any? = null,
    val primaryMuscles: String = "",
    val secondaryMuscles: String = "",
)
