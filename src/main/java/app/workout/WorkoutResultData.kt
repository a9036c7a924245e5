/*
 * Summary of one workout result: counts, type, preset and targeted muscle groups.
 */
package app.workout

data class WorkoutResultData(
    val workoutId: String,
    val exercisesCount: Int,
    val environment: Environment?,
    val type: WorkoutType,
    val isCalisthenics: Boolean,
    val presetType: String,
    val presetName: String,
    val muscleGroupsPrimary: List<MuscleGroup>,
    val muscleGroupsSecondary: List<MuscleGroup>,
    val met: Float?
) {
    /**
     * Computed once at construction by splitting on single spaces, trimming each piece and
     * rejoining; empty pieces survive, so "a  b" stays unchanged.
     */
    val presetTypeLabel: String =
        presetType
            .split(" ")
            .joinToString(" ") {
                it.trim()
            }
}
