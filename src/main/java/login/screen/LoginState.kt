package login.screen

/**
 * What the login screen shows. canSubmit enables Log In; wrongEmailOrPassword shows the
 * incorrect-credentials dialog and loginError the try-again dialog; showBack shows the close icon.
 */
data class LoginState(
    val email: String = "",
    val password: String = "",
    val canSubmit: Boolean = false,
    val isLoading: Boolean = false,
    val wrongEmailOrPassword: Boolean = false,
    val loginError: Boolean = false,
    val showBack: Boolean = true,
)
