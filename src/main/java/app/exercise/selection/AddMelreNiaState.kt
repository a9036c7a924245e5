/*
 * Screen state with the title, search text, full section list, a separate nullable list of search
 * sections, a loaded flag and an optional add-button state.
 */
package app.exercise.selection

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class AddMelreNiaState(
    val title: String = "",
    val searchValue: String = "",
    val sections: ImmutableList<ExerciseCategorySectionUiState> = persistentListOf(),
    val searchSections: ImmutableList<ExerciseCategorySectionUiState>? = null,
    val contentIsLoaded: Boolean = false,
    val addExerciseState: AddExerciseButtonsState? =null
)
