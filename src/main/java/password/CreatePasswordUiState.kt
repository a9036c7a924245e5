/*
 * Immutable snapshot the password screen renders; the defaults describe an empty, idle form.
 */
package password

data class CreatePasswordUiState(
    val password: String = "",
    val isNextButtonEnabled: Boolean = false,
    val isLoading: Boolean = false,
    val isError: Boolean = false,
)
