/*
 * Mirrors the fields of ZingAiState, but isLoading defaults to false.
 */
package app.home

data class ZingAiUiState(
    val isLoading: Boolean = false,
    val isDialogVisible: Boolean = false,
    val headerTitle: String = "",
    val text: String = ""
)
