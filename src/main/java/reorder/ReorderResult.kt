package reorder

import app.superset.SupersetMove
import workout.ui.WorkoutUIItem

/**
 * command is null when no move is applied: nothing was pending, no id was recorded, or the move
 * was undone.
 */
data class ReorderResult(
    val items: Ak.b_2<WorkoutUIItem>,
    val command: SupersetMove?
)
