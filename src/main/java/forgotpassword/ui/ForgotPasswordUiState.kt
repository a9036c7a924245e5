/*
 * Form state for email entry, which starts empty and idle with Continue disabled.
 */
package forgotpassword.ui

data class ForgotPasswordUiState(
    val email: String = "",
    val isLoading: Boolean = false,
    val isContinueButtonEnabled: Boolean = false,
)
