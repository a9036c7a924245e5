/*
 * Immutable snapshot of workout flow: current page, pause and dialog flags, completion, and
 * exercise type.
 */
package app.workout8

import app.workout.SetPart

data class WorkoutFlowState(
    val currentPageNumber: Int = 0,
    val isPaused: Boolean = false,
    val isPauseOverlayVisible: Boolean = false,
    val isFlowCompleted: Boolean = false,
    val isEndWorkoutDialogVisible: Boolean = false,
    val exerciseType: SetPart = SetPart.UNKNOWN
)
