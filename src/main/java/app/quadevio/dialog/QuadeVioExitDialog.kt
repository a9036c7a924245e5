package app.quadevio.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import coach.zing.fitness.feature.body.scan.QuadeVioBaseViewModel
import ui.scaffold.ZingAlertDialog

@Composable
fun QuadeVioExitDialog(viewModel: QuadeVioBaseViewModel) {
  // The dialog is composed only while closingFlowState holds true, and each new value recomposes
  // this check.
  if (viewModel.closingFlowState.collectAsState().value) {
    // The No button and a dismiss request both go to onExitDialogDismiss.
    ZingAlertDialog(
        title = "Are you sure you want to stop?",
        subtitle = "",
        text = "You're almost done with the setup!",
        confirmButtonText = "Yes",
        dismissButtonText = "No",
        onConfirm = viewModel::onExitDialogOkClicked,
        onDismiss = viewModel::onExitDialogDismiss,
        onDismissRequest = viewModel::onExitDialogDismiss)
  }
}
