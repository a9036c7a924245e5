/*
 * The form of the screen state that the composable reads: an optional dialog plus immutable rows,
 * both empty by default.
 */
package profile.settings

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import settings.ui.EquipmentUi
import settings.ui.SettingsDialogUiState

data class ProfileSettingsUiState(
    val dialog: SettingsDialogUiState? = null,
    val items: ImmutableList<EquipmentUi> = emptyList<EquipmentUi>().toImmutableList(),
)
