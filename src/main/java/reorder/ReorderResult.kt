/*
 * The list after a reorder, with the superset command or null.
 */
package reorder

import app.superset.SupersetMove
import workout.ui.WorkoutUIItem
import kotlinx.collections.immutable.ImmutableList

data class ReorderResult(
    val items: ImmutableList<WorkoutUIItem>,
    val command: SupersetMove?
)
