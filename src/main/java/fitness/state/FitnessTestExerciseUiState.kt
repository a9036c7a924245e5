/*
 * Bundles the exercise state with info, stats, pose and no-reps substates; every field has a
 * default, so a bare instance starts IDLE.
 */
package fitness.state

data class FitnessTestExerciseUiState(
    val state: ExerciseState = ExerciseState.IDLE,
    val info: ExerciseInfoUiState = ExerciseInfoUiState(),
    val stats: ExerciseStatsUiState = ExerciseStatsUiState(),
    val pose: HumanPoseUiState = HumanPoseUiState(),
    val noReps: ExerciseNoRepsUiState = ExerciseNoRepsUiState(),
) {
    enum class ExerciseState {
        IDLE,
        STARTED,
        COMPLETED
    }
}
