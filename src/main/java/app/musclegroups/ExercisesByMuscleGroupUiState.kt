/*
 * Holds the immutable list of muscle-group items, which is empty by default.
 */
package app.musclegroups

import kotlinx.collections.immutable.ImmutableList
import app.collections.ImmutableLists
import ui.state.ImageTextItemUiState

data class ExercisesByMuscleGroupUiState(
    val items: ImmutableList<ImageTextItemUiState> = ImmutableLists.of(),
)
