/*
 * Describes one workout set as a reorderable list item, holding its exercises with their rounds
 * and an optional round-change dialog.
 */
package app.gym.state

import app.measurement.Measurement
import app.workout.ExerciseType
import app.workout.SetOrdering
import app.workout.WorkoutFocus
import app.workout.list.ReorderableListItem
import app.workout.progress.ChangeRoundDialogState
import app.workout.progress.WorkoutProgressState
import app.workout.progress.RoundState

/**
 * The id is chosen by completion state, so completed and previewed copies of one set stay
 * distinct: setId "42" gives "set_completed_42" or "set_preview_42". Completed sets default to not
 * reorderable, and currentSetId defaults to setId.
 */
data class GymSetPreviewState(
    val workoutId: String,
    val setId: String,
    val isCompletedSet: Boolean = false,
    val restTime: Int,
    val name: String,
    val unitType: Measurement.UnitSystem,
    val exercises: List<ExerciseState>,
    val prireRix: Boolean = false,
    val progress: WorkoutProgressState = WorkoutProgressState(),
    val dialogState: ChangeRoundDialogState? = null,
    override val currentSetId: String = setId,
    override val canBeReordered: Boolean = !isCompletedSet,
    override val id: String = if (isCompletedSet) "set_completed_$setId" else "set_preview_$setId",

    ) : ReorderableListItem() {
    /**
     * Holds one exercise's position, images, rounds, equipment and optional pattern and body area.
     */
    data class ExerciseState(
        val exercisePrimaryId: String,
        val exerciseId: String,
        val index: Int,
        val name: String,
        val image: String,
        val musclesImage: String,
        val rounds: List<RoundState>,
        val equipment: List<ExerciseType>,

        val movementPattern: SetOrdering?,
        val bodyArea: WorkoutFocus?
    )
}
