package app.quadevio4

import android.net.Uri
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import settings.ui.EquipmentUi
import settings.ui.SettingsDialogUiState

/** What the measurements screen shows: the photos, one row per measurement, the open picker. */
data class QuadeVioProfileUiState(
    val frontPhoto: Uri? = null,
    val sidePhoto: Uri? = null,
    val items: ImmutableList<EquipmentUi> = persistentListOf(),
    val dialog: SettingsDialogUiState? = null,
    val hasError: Boolean = false,
    val reloadPhotoOverlayVisible: Boolean = false,
    val isLoading: Boolean = true,
)
