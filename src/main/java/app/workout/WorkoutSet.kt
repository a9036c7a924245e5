/*
 * Describes one workout set and the exercises it contains.
 */
package app.workout

data class WorkoutSet(
    val id: String,
    val workoutId: String,
    val name: String?,
    val type: SetPart,
    val restBetweenExercises: Int,
    val restTime: Int?,
    val repeats: Int,
    val time: Int,
    val exercises: List<WorkoutSetExercise>
) {
    /**
     * Fixed at construction; true only for two or more exercises.
     */
    val isMultipleExercises: Boolean = exercises.size > 1
}
