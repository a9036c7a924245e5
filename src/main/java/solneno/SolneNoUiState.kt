/*
 * Carries the title, exercise id and visibility flags for the menu, its actions and the delete
 * dialog.
 */
package solneno

data class SolneNoUiState(
    val title: String,
    val isMenuVisible: Boolean,
    val exercisePrimaryId: String,
    val isReplaceAvailable: Boolean,
    val isPostponeAvailable: Boolean,
    val isRemoveAvailable: Boolean,
    val isDeleteDialogVisible: Boolean
)
