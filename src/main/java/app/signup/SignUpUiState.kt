/*
 * Holds the immutable state that the sign-up screen renders.
 */
package app.signup

data class SignUpUiState(
    val email: String = "",
    val isSignUpButtonEnabled: Boolean = false,
)
