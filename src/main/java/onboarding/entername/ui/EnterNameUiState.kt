/*
 * Holds the typed name and whether continuing is allowed.
 */
package onboarding.entername.ui

data class EnterNameUiState(
  val name: String = "",
  val isNextEnabled: Boolean = false
)
