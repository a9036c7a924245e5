package app.workout.list

import app.workout.SetPart
import app.workout8.ExerciseState

/**
 * A page of the gym player that the exercise list shows and may move: a set's preview or one
 * round of one exercise. Pages that name no round count as round 0.
 */
abstract class ReorderableListItem(exerciseType: SetPart = SetPart.UNKNOWN) :
    ExerciseState.ActiveExerciseState(exerciseType) {

    abstract val canBeReordered: Boolean

    override val round: Int
        get() = 0

    override val label: String
        get() = id
}
