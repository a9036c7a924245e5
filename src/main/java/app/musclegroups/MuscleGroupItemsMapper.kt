/*
 * Turns the ExerciseMuscle entries into list items, one per entry, in enum order.
 * buildMuscleLoadItems shows each muscle's load as a percent subtitle. buildDefaultItems leaves
 * the subtitle empty. Both build the id, title and icon the same way, so a change to one usually
 * belongs in the other.
 */
package app.musclegroups

import app.collections.ImmutableLists
import app.fitness.Gender
import app.measurement.ResourceProvider
import app.muscle.MuscleLoad
import app.workout.progress.ExerciseMuscle
import ui.state.ImageTextItemUiState

class MuscleGroupItemsMapper(
    private val resourceProvider: ResourceProvider,
) {
    fun buildMuscleLoadItems(
        muscleLoad: MuscleLoad,
        gender: Gender,
    ): ExercisesByMuscleGroupUiState {
        // The when is used as a value, so adding an ExerciseMuscle entry breaks compilation until
        // a branch is added here. ABS reads the core figure. When the load is fractional, toInt
        // drops the fraction, so 42.9 shows as 42%.
        val items = ExerciseMuscle.entries.map { bodyPart ->
            ImageTextItemUiState(
                id = bodyPart.key,
                title = resourceProvider.getString(bodyPart.musclesImageRes),
                subtitle = "${
                    when (bodyPart) {
                        ExerciseMuscle.SHOULDERS -> muscleLoad.shoulders
                        ExerciseMuscle.BICEPS -> muscleLoad.biceps
                        ExerciseMuscle.TRICEPS -> muscleLoad.triceps
                        ExerciseMuscle.BACK -> muscleLoad.back
                        ExerciseMuscle.CHEST -> muscleLoad.chest
                        ExerciseMuscle.ABS -> muscleLoad.core
                        ExerciseMuscle.LOWER_BACK -> muscleLoad.lowerBack
                        ExerciseMuscle.GLUTES -> muscleLoad.glutes
                        ExerciseMuscle.QUADRICEPS -> muscleLoad.quadriceps
                        ExerciseMuscle.HAMSTRINGS -> muscleLoad.hamstrings
                    }.toInt()
                }%",
                icon = if (gender == Gender.MALE) {
                    // MALE takes titleRes as the icon, and any other gender takes imageRes. The
                    // title text comes from musclesImageRes.
                    bodyPart.titleRes
                } else {
                    bodyPart.imageRes
                },
            )
        }
        // The mapped list is copied into an immutable list for the UI state.
        return ExercisesByMuscleGroupUiState(ImmutableLists.copyOf(items))
    }

    /**
     * Gives the same items with empty subtitles, for use when no load figures are available.
     */
    fun buildDefaultItems(
        gender: Gender,
    ): ExercisesByMuscleGroupUiState {
        val items = ExerciseMuscle.entries.map { bodyPart ->
            ImageTextItemUiState(
                id = bodyPart.key,
                title = resourceProvider.getString(bodyPart.musclesImageRes),
                subtitle = "",
                icon = if (gender == Gender.MALE) {
                    bodyPart.titleRes
                } else {
                    bodyPart.imageRes
                },
            )
        }
        return ExercisesByMuscleGroupUiState(ImmutableLists.copyOf(items))
    }
}
