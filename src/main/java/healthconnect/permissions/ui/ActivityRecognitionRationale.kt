/*
 * Shows the activity-recognition rationale as an icon alert dialog. OK calls onOkClick, while both
 * Cancel and dismissing the dialog call onDismiss, so callers handle those two the same way.
 */
package healthconnect.permissions.ui

import androidx.compose.runtime.Composable
import app.di.DrawableIds
import ui.scaffold.ZingAlertIconDialog

@Composable
fun ActivityRecognitionRationale(
    onOkClick: () -> Unit,
    onDismiss: () -> Unit
) {
    ZingAlertIconDialog(
        title = "Allow Acme Fit to track your activity",
        description = "Acme Fit will personalize your workouts according to your physical activity data.",
        onOkClick = onOkClick,
        onCancelClick = onDismiss,
        onDismiss = onDismiss,
        icon = DrawableIds.icon,
    )
}
