/*
 * Immutable state for the account settings screen: the email plus one flag each for loading and
 * every dialog or overlay, with all flags false by default.
 */
package settings.account

data class SettingsAccountUiState(
    val email: String = "",
    val isLoading: Boolean = false,
    val showDeleteAccountOverlay: Boolean = false,
    val showDeleteAccountDialog: Boolean = false,
    val showDeleteAccountWithSubscriptionDialog: Boolean = false,
    val isSignOutDialogVisible: Boolean = false,
    val isResetPasswordDialogVisible: Boolean = false,
    val isResetPasswordMailSentDialogVisible: Boolean = false
)
