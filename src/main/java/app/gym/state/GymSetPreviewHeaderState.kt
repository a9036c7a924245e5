/*
 * Holds the completion flag, name, progress and rest time for a set header.
 */
package app.gym.state

import app.workout.progress.WorkoutProgressState

data class GymSetPreviewHeaderState(
    val isCompletedSet: Boolean,
    val name: String,
    val progress: WorkoutProgressState,
    val restTime: Int
)
