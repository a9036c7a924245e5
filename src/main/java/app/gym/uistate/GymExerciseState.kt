/*
 * Holds what one exercise page of a gym workout shows: identifiers, round and rest progress, pause
 * and video readiness, an optional dialog and recommended targets. It takes part in a reorderable
 * list by passing its set part to the parent class and by giving an id, a current set id and a
 * label taken from its own fields.
 */
package app.gym.uistate

import app.measurement.Measurement
import app.workout.SetOrdering
import app.workout.SetPart
import app.workout.WorkoutFocus
import app.workout.Modification
import app.workout.progress.ChangeRoundDialogState
import app.workout.progress.RoundState
import app.workout.list.ReorderableListItem
import app.workout8.VideoReadyState

/**
 * The default id is built from exercisePrimaryId and round, so exercise "abc" in round 2 gets
 * "exercise_abc_2"; currentSetId falls back to setId.
 */
data class GymExerciseState(
    val exerciseId: String,
    val workoutId: String,
    val setId: String,
    val isSuperSet: Boolean,
    val duration: Int?,
    val unitType: Measurement.UnitSystem,
    val pageNumber: Int,
    val roundState: RoundState,
    val restState: RestExerciseState,
    val type: SetPart,
    val isVisible: Boolean = false,
    val isPaused: Boolean = true,
    val videoReady: VideoReadyState = VideoReadyState(),
    val dialogState: ChangeRoundDialogState? = null,
    val totalRounds: Int,
    val exerciseName: String,
    val musclesImage: String,
    val video: String,
    val movementPattern: SetOrdering?,
    val bodyArea: WorkoutFocus?,
    val equipment: List<Any>,
    val recommended: GymExerciseRecommended,
    val positionInBlock: Int,
    val modificationPossibility: Modification?,
    val exercisePrimaryId: String,
    override val round: Int,
    val exerciseIndex: Int,
    override val id: String = "exercise_${exercisePrimaryId}_$round",
    override val currentSetId: String = setId,
    override val canBeReordered: Boolean = true
) : ReorderableListItem(type) {
    /**
     * The label is the primary exercise id, not exerciseName.
     */
    override val label: String
        get() = exercisePrimaryId
}
