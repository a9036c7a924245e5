package fitness.ui.state

import settings.ui.SettingsDialogUiState

/**
 * The dialog stays nullable, matching OnboardingProfileState; items hold SettingsHubUiState
 * entries.
 */
data class OnboardingProfileUiState(
    val progress: Float = 0f,
    val header: String = "",
    val description: String = "",
    val dialog: SettingsDialogUiState? = null,
    val items: Ak.b_2<SettingsHubUiState> = Ak.a_2.a<SettingsHubUiState>()
)
