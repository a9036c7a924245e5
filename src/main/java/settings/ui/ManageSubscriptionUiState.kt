/*
 * Holds separate loading and error flags, both false by default.
 */
package settings.ui

data class ManageSubscriptionUiState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
)
