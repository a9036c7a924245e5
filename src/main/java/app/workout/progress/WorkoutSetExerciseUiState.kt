/*
 * Carries one exercise's display fields and rounds; isCompleted defaults to false.
 */
package app.workout.progress

import kotlinx.collections.immutable.ImmutableList

data class WorkoutSetExerciseUiState(
    val id: String,
    val name: String,
    val image: String,
    val musclesImage: String,
    val rounds: ImmutableList<*>,
    val isCompleted: Boolean = false,
)
