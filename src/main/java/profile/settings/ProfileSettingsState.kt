/*
 * Holds the loaded profile, the open picker dialog if there is one, and the listed rows,
 * defaulting to UserProfile.default, no dialog and no rows.
 */
package profile.settings

import app.fitness.UserProfile
import app.settings.state.SettingsItemState
import settings.ui.SettingsDialogState

data class ProfileSettingsState(
    val profile: UserProfile = UserProfile.default,
    val dialog: SettingsDialogState? = null,
    val items: List<SettingsItemState> = emptyList(),
)
