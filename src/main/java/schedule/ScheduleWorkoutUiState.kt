/*
 * Display model for one scheduled workout; resultId is nullable, unlike the other fields.
 */
package schedule

import kotlinx.collections.immutable.ImmutableList

data class ScheduleWorkoutUiState(
    val id: String,
    val resultId: String?,
    val title: String,
    val subtitle: String,
    val isCompleted: Boolean,
    val exercisePreviews: ImmutableList<ExercisePreviewUiState>,
)
