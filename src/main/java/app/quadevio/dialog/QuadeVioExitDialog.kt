/*
 * Shows a stop confirmation dialog only while the view model's closingFlow holds true, and calls
 * confirmExit when Yes is pressed.
 */
package app.quadevio.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import coach.zing.fitness.feature.body.scan.QuadeVioBaseViewModel
import ui.scaffold.ZingAlertDialog

@Composable
fun QuadeVioExitDialog(viewModel: QuadeVioBaseViewModel) {
  // The no-argument collectAsState works on a StateFlow, so the first composition reads its
  // current value and later emissions recompose to show or hide the dialog.
  if (viewModel.closingFlow.collectAsState().value) {
    // The No button and a dismiss request both go to discardAndExit.
    ZingAlertDialog(
        title = "Are you sure you want to stop?",
        subtitle = "",
        description = "You're almost done with the setup!",
        okText = "Yes",
        cancelText = "No",
        onOkClick = viewModel::confirmExit,
        onCancelClick = viewModel::discardAndExit,
        onDismiss = viewModel::discardAndExit)
  }
}
