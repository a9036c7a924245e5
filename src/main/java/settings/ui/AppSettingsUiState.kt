/*
 * Immutable snapshot of the app settings UI state; every field has a default, so a bare
 * constructor yields a signed-out, empty state.
 */
package settings.ui

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class AppSettingsUiState(
    val info: String = "",
    val isSignedIn: Boolean = false,
    val manageSubscriptionUiState: ManageSubscriptionUiState = ManageSubscriptionUiState(),
    val items: ImmutableList<EquipmentUi> = persistentListOf(),
)
