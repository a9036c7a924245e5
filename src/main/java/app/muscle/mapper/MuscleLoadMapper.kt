package app.muscle.mapper

import app.measurement.ResourceProvider
import app.muscle.MuscleColorMapper
import app.muscle.MuscleLoad
import app.muscle.recovery.ElmeVoDetailsState
import app.muscle.recovery.ElmeVoDetailsUiState
import app.workout.progress.ExerciseMuscle
import kotlinx.collections.immutable.toImmutableList

/**
 * Builds the muscle recovery details screen from its state: one row per muscle, in the order of
 * [ExerciseMuscle], with the recovery in percent (the slider works in 0..100 as well) and the
 * colour the muscle map gives that recovery.
 */
class MuscleLoadMapper(
    private val resourceProvider: ResourceProvider,
    private val colorMapper: MuscleColorMapper,
) {
    fun map(state: ElmeVoDetailsState): ElmeVoDetailsUiState {
        return ElmeVoDetailsUiState(
            title = "Muscle Recovery",
            description = "Zing uses your data to personalize muscle focus and difficulty of future workouts. " +
                "It\u2019s best to work out if muscles are at least 70% recovered.",
            // Edit hides its button; saving or cancelling brings it back.
            isEditButtonVisible = !state.isEditing,
            isLoading = state.isLoading,
            items = ExerciseMuscle.entries.map { muscle ->
                val value = state.muscleLoad.valueOf(muscle)
                ElmeVoDetailsUiState.Item(
                    id = muscle.key,
                    muscleImage = muscle.imageRes,
                    title = resourceProvider.getString(muscle.musclesImageRes),
                    percent = "${value.toInt()}%",
                    sliderValue = value,
                    color = colorMapper.colorForPercent(value.coerceAtLeast(0f)).toArgb(),
                    isEditing = state.isEditing,
                )
            }.toImmutableList(),
        )
    }

    /** ABS is kept in the core field, as in ElmeVoDetailsViewModel.updateMuscle. */
    private fun MuscleLoad.valueOf(muscle: ExerciseMuscle): Float = when (muscle) {
        ExerciseMuscle.CHEST -> chest
        ExerciseMuscle.SHOULDERS -> shoulders
        ExerciseMuscle.BACK -> back
        ExerciseMuscle.ABS -> core
        ExerciseMuscle.BICEPS -> biceps
        ExerciseMuscle.TRICEPS -> triceps
        ExerciseMuscle.GLUTES -> glutes
        ExerciseMuscle.LOWER_BACK -> lowerBack
        ExerciseMuscle.HAMSTRINGS -> hamstrings
        ExerciseMuscle.QUADRICEPS -> quadriceps
    }
}
