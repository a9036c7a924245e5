/*
 * Immutable UI state for the equipment list: ordered sections, each holding a title and its rows.
 * The state starts empty.
 */
package app.equipment

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import ui.state.ImageTextItemUiState

data class ExercisesByEquipmentUiState(
    val sections: ImmutableList<SectionUiState> = persistentListOf()
) {
    data class SectionUiState(
        val title: String,
        val items: ImmutableList<ImageTextItemUiState>
    )
}
