package app.ui.setcomplete

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import coach.zing.fitness.presentation.setcomplete.WorkoutSetCompleteViewModel
import ui.scaffold.setLightStatusBar

/** The page between two sets: "set complete", then "get ready for" the next set. */
@Composable
fun WorkoutSetCompleteScreen(
    modifier: Modifier,
    viewModel: WorkoutSetCompleteViewModel,
) {
    setLightStatusBar(lightStatusBar = false)
    val state by viewModel.uiState.collectAsState(initial = SetCompleteUiState())
    WorkoutSetCompleteContent(modifier, state) { viewModel.restartWithGetReady() }
}
