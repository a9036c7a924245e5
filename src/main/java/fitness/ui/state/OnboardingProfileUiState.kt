package fitness.ui.state

import settings.ui.EquipmentUi
import settings.ui.SettingsDialogUiState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * The dialog stays nullable, matching OnboardingProfileState; items hold EquipmentUi
 * rows.
 */
data class OnboardingProfileUiState(
    val progress: Float = 0f,
    val header: String = "",
    val description: String = "",
    val dialog: SettingsDialogUiState? = null,
    val items: ImmutableList<EquipmentUi> = persistentListOf<EquipmentUi>()
)
