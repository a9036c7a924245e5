/*
 * Shows a retry prompt by passing texts to ZingAlertDialog with an empty subtitle. Each button
 * action and the dismissal are left to the caller.
 */
package ui.scaffold

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

@Composable
fun TryAgainAlertDialog(
    title: String = stringResource(app.resources.StringIds.tryAgainTitle),
    message: String = stringResource(app.resources.StringIds.tryAgainMessage),
    confirmText: String = stringResource(app.resources.StringIds.tryAgainConfirm),
    cancelText: String = stringResource(app.resources.StringIds.tryAgainCancel),
    onOkClick: () -> Unit,
    onCancelClick: () -> Unit,
    onDismiss: () -> Unit
) = ZingAlertDialog(
    title = title,
    subtitle = "",
    description = message,
    okText = confirmText,
    cancelText = cancelText,
    onOkClick = onOkClick,
    onCancelClick = onCancelClick,
    onDismiss = onDismiss
)
