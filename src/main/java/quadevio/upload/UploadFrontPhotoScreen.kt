/*
 * Composes the front-photo upload step by collecting the view model's state, passing resume, back
 * and UI callbacks to the model, and rendering the shared upload layout plus the exit dialog.
 */
package quadevio.upload

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import app.quadevio.dialog.QuadeVioExitDialog
import compose.utils.ResumeEffect
import coach.zing.fitness.feature.body.scan.upload.UploadFrontPhotoViewModel
import ui.scaffold.setLightStatusBar

@Composable
fun UploadFrontPhotoScreen(
  modifier: Modifier = Modifier.fillMaxWidth(),
  model: UploadFrontPhotoViewModel = hiltViewModel(),
) {
  setLightStatusBar(false)
  val uiState by model.state.collectAsState()
  ResumeEffect(onResume = {
    model.onResume()
  })
  // Back presses are intercepted and sent to onBackClicked, so default back navigation does not
  // run while this screen is composed.
  BackHandler(onBack = model::onBackClicked)
  UploadPhotoScreen(
    modifier = modifier,
    state = uiState,
    onNextClicked = model::onNextClicked,
    onImageSelected = model::onPhotoSelected,
    onCloseClicked = model::onCloseClicked,
  )
  QuadeVioExitDialog(model)
}
