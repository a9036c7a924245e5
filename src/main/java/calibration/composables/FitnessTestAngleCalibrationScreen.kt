/*
 * Binds the angle-calibration view model to its UI. The screen reads the view model's uiState and
 * hooks its handlers into the resume and pause effects. It then hands the current state to a
 * stateless content function. The content crossfades on state.isCompleted between the completed
 * and in-progress layouts, and both layouts receive the same callback.
 */
package calibration.composables

import androidx.compose.animation.Crossfade
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import coach.zing.fitness.feature.fitnesstest.calibration.FitnessTestAngleCalibrationViewModel
import ui.scaffold.setLightStatusBar
import app.fitness.calibration.FitnessTestAngleCalibrationUiState
import androidx.compose.runtime.collectAsState
import compose.utils.PauseEffect as OnPauseEffect
import compose.utils.ResumeEffect as OnResumeEffect

@Composable
internal fun FitnessTestAngleCalibrationScreen(
    modifier: Modifier = Modifier,
    viewModel: FitnessTestAngleCalibrationViewModel = hiltViewModel(),
) {
    // collectAsState recomposes on each new uiState value, and reading state.value below passes
    // the content a plain snapshot.
    val state = viewModel.uiState.collectAsState()
    setLightStatusBar(false)
    OnResumeEffect(viewModel::onAdjustmentClicked)
    OnPauseEffect(viewModel::onPauseClicked)
    FitnessTestAngleCalibrationContent(
        modifier = modifier,
        state = state.value,
        onInfoClicked = viewModel::onContinueClicked,
    )
}

@Composable
internal fun FitnessTestAngleCalibrationContent(
    modifier: Modifier = Modifier,
    state: FitnessTestAngleCalibrationUiState,
    onInfoClicked: () -> Unit,
) {
    // Crossfade keys only on isCompleted. Other state changes therefore update the in-progress
    // layout in place, without a fade.
    Crossfade(
        targetState = state.isCompleted,
        modifier = modifier,
        label = "setup_state",
        content = { isCompleted ->
            if (isCompleted) {
                SetupCompletedContent(onInfoClicked = onInfoClicked)
            } else {
                SetupInProgressContent(
                    state = state,
                    onInfoClicked = onInfoClicked,
                )
            }
        },
    )
}
