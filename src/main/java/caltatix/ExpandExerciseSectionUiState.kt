/*
 * Display state of one expandable exercise section; duration is an already formatted string, and
 * exercises default to empty.
 */
package caltatix

import kotlinx.collections.immutable.ImmutableList
import app.collections.ImmutableLists
import workout.ui.WorkoutUIItem

data class ExpandExerciseSectionUiState(
    val title: String,
    val duration: String,
    val isEnabled: Boolean,
    val isExpanded: Boolean,
    val exercises: ImmutableList<WorkoutUIItem> = ImmutableLists.of()
)
