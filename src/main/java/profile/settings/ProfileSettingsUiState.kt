package profile.settings

import app.collections.ImmutableList
import app.collections.toImmutableList
import settings.ui.EquipmentUi
import settings.ui.SettingsDialogUiState

/**
 * These defaults are the screen's initial value before the first emission: no rows and no dialog.
 */
data class ProfileSettingsUiState(
    val dialog: SettingsDialogUiState? = null,
    val items: ImmutableList<EquipmentUi> = emptyList<EquipmentUi>().toImmutableList(),
)
