/*
 * Holds loading, dialog and text state; it starts out loading.
 */
package app.home

data class ZingAiState(
    val isLoading: Boolean = true,
    val isDialogVisible: Boolean = false,
    val headerTitle: String = "",
    val text: String = ""
)
