package healthconnect.permissions.ui

import androidx.compose.runtime.Composable
import app.di.DrawableIds
import ui.scaffold.AlertIconDialog

@Composable
fun ActivityRecognitionRationale(
    onOkClick: () -> Unit,
    onDismiss: () -> Unit
) {
    // This function holds no state; confirm and dismiss go straight to the caller's callbacks
    // unchanged.
    AlertIconDialog(
        title = "Allow Acme Fit to track your activity",
        description = "Acme Fit will personalize your workouts according to your physical activity data.",
        onConfirmClick = onOkClick,
        onDismissClick = onDismiss,
        iconTintCompose = NoOpAction,
        resourceId = DrawableIds.icon,
        contentDescription = ""
    )
}
