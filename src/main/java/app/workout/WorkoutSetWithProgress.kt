/*
 * Pairs a set with per-exercise progress entries and overall set progress.
 */
package app.workout

data class WorkoutSetWithProgress(
    val set: WorkoutSet,
    val exercisesWithProgress: List<WorkoutSetExerciseWithProgress>,
    val progress: Progress
)
