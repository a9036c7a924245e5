/*
 * Renders a settings value picker, choosing a two-column scroll dialog or a single-list dialog
 * from isScrollable. Both paths report choices through one onOkClick(left, right) signature.
 */
package settings.ui

import androidx.compose.runtime.Composable
import ui.scaffold.ListValueDialog
import ui.scaffold.ScrollListValueDialog

@Composable
fun SettingsDialog(
    state: SettingsDialogUiState,
    onOkClick: (Int, Int) -> Unit,
    onCancelClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    if (state.isScrollable) {
        ScrollListValueDialog(
            title = state.title,
            subtitle = state.subtitle,
            suffix = state.suffix,
            leftIndex = state.leftItemIndex,
            rightIndex = state.rightItemIndex,
            leftItems = state.leftItems,
            rightItems = state.rightItems,
            onOkClick = onOkClick,
            onCancelClick = { if (state.isCancellable) onCancelClick() },
            onDismiss = { if (state.isCancellable) onDismiss() },
        )
    } else {
        ListValueDialog(
            title = state.title,
            subtitle = state.subtitle,
            items = state.leftItems,
            initialIndex = state.leftItemIndex,
            onOkClick = { index -> onOkClick(index, 0) },
            onCancelClick = { if (state.isCancellable) onCancelClick() },
            onDismiss = { if (state.isCancellable) onDismiss() },
        )
    }
}
