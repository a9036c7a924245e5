/*
 * Bundles an exercise with its progress and modification.
 */
package app.workout

data class ExerciseWithProgress(
    val exercise: Exercise,
    val progress: Progress,
    val modification: Modification
)
