/*
 * Converts the domain screen state into the UI state the composable observes by copying it field
 * by field. The dialog is copied only when present, and its item lists are turned into immutable
 * lists. Each settings row becomes an EquipmentUi with the same id, title, value and category
 * flag.
 */
package profile.settings

import kotlinx.collections.immutable.toImmutableList
import settings.ui.EquipmentUi
import settings.ui.SettingsDialogUiState

class ProfileSettingsUiStateMapper {
    fun toUiState(state: ProfileSettingsState): ProfileSettingsUiState {
        // A null dialog stays null, which keeps the screen from composing SettingsDialog.
        val dialog = state.dialog?.let { d ->
            SettingsDialogUiState(
                id = d.id,
                title = d.title,
                suffix = d.suffix,
                isScrollable = d.isScrollable,
                leftItemIndex = d.leftItemIndex,
                rightItemIndex = d.rightItemIndex,
                leftItems = d.leftItems.toImmutableList(),
                rightItems = d.rightItems.toImmutableList(),
            )
        }
        // Row order and ids are kept unchanged, so the screen's NAME id check still matches.
        val items = state.items.map { item ->
            EquipmentUi(
                id = item.id,
                title = item.title,
                value = item.value,
                isCategory = item.isCategory,
            )
        }.toImmutableList()
        return ProfileSettingsUiState(
            dialog = dialog,
            items = items,
        )
    }
}
