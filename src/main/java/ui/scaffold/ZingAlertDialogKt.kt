/*
 * Builds themed alert dialogs on top of Material 3 AlertDialog through a chain of overloads. The
 * string-description, subtitle and icon variants each turn their arguments into title and content
 * composables and pass them to the slot-based overload. That overload attaches the text buttons,
 * window dim and container color. Colors and text styles all come from ThemeAccessor. Empty
 * strings act as switches: an empty subtitle, okText or cancelText leaves that element out.
 */
package ui.scaffold

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogWindowProvider
import app.theme.ThemeAccessor
import coach.zing.core.compose.utils.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.AnnotatedString

@Composable
fun ZingAlertDialog(modifier: Modifier = Modifier, title: String, subtitle: String, description: String, okText: String = "OK", cancelText: String = "Cancel", onOkClick: () -> Unit, onCancelClick: () -> Unit, onDismiss: () -> Unit) {
    // Wraps the plain description in a secondary-colored Text and passes it as the content slot,
    // so it renders as the dialog body below the title block.
    ZingAlertDialog(
        modifier = modifier,
        title = title,
        subtitle = subtitle,
        okText = okText,
        cancelText = cancelText,
        onOkClick = onOkClick,
        onCancelClick = onCancelClick,
        onDismiss = onDismiss,
        content = {
            Text(
                description,
                color = ThemeAccessor.colors.textSecondary,
                fontWeight = FontWeight.Medium,
                style = ThemeAccessor.typography.body
            )
        }
    )
}

/**
 * Stacks the title and an optional subtitle in a Column used as the title slot; a null content
 * leaves the dialog with no body beyond the dim setup.
 */
@Composable
fun ZingAlertDialog(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String,
    okText: String = "OK",
    cancelText: String = "Cancel",
    onOkClick: () -> Unit,
    onCancelClick: () -> Unit,
    onDismiss: () -> Unit,
    content: @Composable (() -> Unit)? = null,
) {
    ZingAlertDialog(
        modifier = modifier,
        title = {
            Column {
                Text(
                    title,
                    fontWeight = FontWeight.Medium,
                    style = ThemeAccessor.typography.headline
                )
                // An empty subtitle skips both the spacer and the text, so no stray 8dp gap is
                // left under the title.
                if (subtitle.isNotEmpty()) {
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = subtitle,
                        color = ThemeAccessor.colors.textSecondary,
                        style = ThemeAccessor.typography.body
                    )
                }
            }
        },
        okText = okText,
        cancelText = cancelText,
        onOkClick = onOkClick,
        onCancelClick = onCancelClick,
        onDismiss = onDismiss,
        content = content
    )
}


/**
 * Every other overload ends here. The button callbacks only run from label taps, while onDismiss
 * handles back presses and taps outside the dialog.
 */
@Composable
fun ZingAlertDialog(
    modifier: Modifier = Modifier,
    title: @Composable () -> Unit,
    okText: String = "OK",
    cancelText: String = "Cancel",
    onOkClick: () -> Unit,
    onCancelClick: () -> Unit,
    onDismiss: () -> Unit,
    content: @Composable (() -> Unit)? = null,
) {
    // An empty okText or cancelText drops that button; with both empty the dialog can still be
    // closed through onDismissRequest.
    AlertDialog(
        onDismissRequest = onDismiss,
        dismissButton = { 
            if (cancelText.isNotEmpty()) {
                // The 24dp end padding keeps a gap on the trailing side of the cancel label,
                // separating it from the OK label.
                ZingDialogButton(Modifier.padding(end = 24.dp), cancelText, onCancelClick) 
            }
        },
        confirmButton = {
            if (okText.isNotEmpty()) {
                // The OK label gets a bare Modifier, so only the cancel label carries extra
                // spacing.
                ZingDialogButton(Modifier, okText, onOkClick) 
            }
        },
        title = title,
        text = {
            // Sets the dim of the hosting dialog window
            val view = LocalView.current
            (view.parent as? DialogWindowProvider)?.window?.setDimAmount(0.64f)
            content?.invoke()
        },
        modifier = modifier,
        containerColor = ThemeAccessor.colors.dialogBackground
    )
}

@Composable
fun ZingAlertIconDialog(
    modifier: Modifier = Modifier,
    title: String,
    description: CharSequence,
    okText: String = "OK",
    cancelText: String = "Cancel",
    icon: Int,
    onOkClick: () -> Unit,
    onCancelClick: () -> Unit,
    onDismiss: () -> Unit
) {
    // Puts the icon above a centered title with a 16dp gap; fillMaxWidth on the title lets
    // TextAlign.Center work across the full dialog width.
    ZingAlertDialog(
        modifier = modifier,
        title = {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A null contentDescription means accessibility services skip the icon and read
                // only the title.
                Image(painter = painterResource(icon), contentDescription = null)

                Spacer(modifier = Modifier.height(16.dp))

                Text(
                    title,
                    modifier = Modifier.fillMaxWidth(),
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                    style = ThemeAccessor.typography.headline
                )
            }
        },
        okText = okText,
        cancelText = cancelText,
        onOkClick = onOkClick,
        onCancelClick = onCancelClick,
        onDismiss = onDismiss,
        content = {
            if (description is AnnotatedString) {
                // An AnnotatedString is passed through whole, so its spans and styles are kept.
                Text(
                    description,
                    color = ThemeAccessor.colors.textSecondary,
                    fontWeight = FontWeight.Medium,
                    style = ThemeAccessor.typography.body
                )
            } else {
                // Any other CharSequence is flattened with toString, so any span styling it
                // carried is not shown.
                Text(
                    description.toString(),
                    color = ThemeAccessor.colors.textSecondary,
                    fontWeight = FontWeight.Medium,
                    style = ThemeAccessor.typography.body
                )
            }
        }
    )
}

/**
 * Draws a button as accent-colored text with no press indication. minimumInteractiveComponentSize
 * enlarges the touch target to the Material minimum while the 14sp label stays small. Empty text
 * renders nothing, so the button takes no space.
 */
@Composable
private fun ZingDialogButton(modifier: Modifier, text: String, onClick: () -> Unit) {
    if (text.isNotEmpty()) {
        Text(
            text = text,
            modifier = modifier.minimumInteractiveComponentSize().clickable(showIndication = false) { onClick() },
            color = ThemeAccessor.colors.accent,
            style = ThemeAccessor.typography.body,
            fontSize = 14.sp,
        )
    }
}
