/*
 * Models the states an exercise screen moves through as a closed hierarchy: an initial
 * placeholder, a between-sets screen, abstract active states, rest and finish. Every state has a
 * string id and may carry the current set's id. exerciseType defaults to SetPart.UNKNOWN; only
 * ActiveExerciseState passes its own value.
 */
package app.workout8

import app.workout.Environment
import app.workout.SetPart
import app.workout.WorkoutSet
import app.workout.progress.WorkoutProgressState

sealed class ExerciseState(
    var exerciseType: SetPart = SetPart.UNKNOWN
) {

    abstract val id: String

    open val currentSetId: String? = null

    open val isActive: Boolean = false

    class InitialState(
        override val id: String = "initial"
    ) : ExerciseState()

    /**
     * type is derived from completedPlan: null gives GET_READY, otherwise COMPLETE. The id is
     * "next_set_" plus nextPlan.id, and currentSetId is null until a set has been completed.
     */
    data class SetCompleteState(
        val completedPlan: WorkoutSet?,
        val nextPlan: WorkoutSet,
        val isPaused: Boolean = true,
        val progress: WorkoutProgressState,
        val mainPartDuration: Int = 0,
        val isInitialStateType: Boolean = true,
        val environment: Environment,
        val type: SetCompleteType =
            if (completedPlan != null) SetCompleteType.COMPLETE else SetCompleteType.GET_READY,
        override val id: String = "next_set_${nextPlan.id}",
        override val currentSetId: String? = completedPlan?.id
    ) : ExerciseState() {
        enum class SetCompleteType {
            COMPLETE, GET_READY
        }
    }

    /**
     * Subclasses must supply label and round and pass their SetPart to the base.
     */
    abstract class ActiveExerciseState(exerciseType: SetPart) : ExerciseState(exerciseType) {
        abstract val label: String
        abstract val round: Int
    }

    /**
     * Narrows currentSetId to non-null, so a rest always names its set.
     */
    data class RestState(
        val time: Int,
        val progress: WorkoutProgressState,
        override val id: String,
        override val currentSetId: String
    ) : ExerciseState()

    data class FinishState(
        override val id: String = "finish",
        val isStarted: Boolean = false,
        val withCooldown: Boolean = false,
        val videoReady: VideoReadyState = VideoReadyState(),
        val isVisible: Boolean = false,
        val mainPartDuration: Int,
        val text: String,
        val video: String,
        val audio: String
    ) : ExerciseState()
}
