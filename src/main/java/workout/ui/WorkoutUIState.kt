package workout.ui

import Ak.b_2
import workout.ui.WorkoutUIItem.CollapsedSetUIItem

/**
 * Either collapsed set, and mainExercisesCount, may be null.
 */
data class WorkoutUIState(
    val warmUpCollapsedSet: CollapsedSetUIItem?,
    val mainExercisesCount: Int?,
    val addButtonIsAvailable: Boolean,
    val items: b_2<*>,
    val coolDownCollapsedSet: CollapsedSetUIItem?,
)
