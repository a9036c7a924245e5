/*
 * Holds an exercise's instruction steps, optional main mistake, and tips.
 */
package app.workout

data class ExerciseDescription(
    val instructions: List<String>,
    val mainMistake: String?,
    val tips: List<String>,
)
