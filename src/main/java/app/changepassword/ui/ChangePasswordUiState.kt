/*
 * Immutable screen state. The defaults describe an empty, idle form whose button starts disabled.
 */
package app.changepassword.ui

data class ChangePasswordUiState(
  val password: String = "",
  val isLoading: Boolean = false,
  val isChangeButtonEnabled: Boolean = false,
)
