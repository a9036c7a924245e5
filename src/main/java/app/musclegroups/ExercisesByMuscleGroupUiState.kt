package app.musclegroups

import app.collections.ImmutableList
import app.collections.ImmutableLists
import ui.state.ImageTextItemUiState

/**
 * Defaults to an empty list, so a bare instance has no muscle items.
 */
data class ExercisesByMuscleGroupUiState(
    val items: ImmutableList<ImageTextItemUiState> = ImmutableLists.empty(),
)
