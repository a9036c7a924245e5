/*
 * Holds the workout screen's rows, optional warm-up and cool-down collapsed sets, a nullable
 * main-exercise count and an add-button flag.
 */
package workout.ui

import kotlinx.collections.immutable.ImmutableList
import workout.ui.WorkoutUIItem.CollapsedSetUIItem

data class WorkoutUIState(
    val warmUpCollapsedSet: CollapsedSetUIItem?,
    val mainExercisesCount: Int?,
    val addButtonIsAvailable: Boolean,
    val items: ImmutableList<WorkoutUIItem>,
    val coolDownCollapsedSet: CollapsedSetUIItem?,
)
