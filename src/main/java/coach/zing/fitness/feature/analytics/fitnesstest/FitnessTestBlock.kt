/*
 * Renders the fitness test card by collecting the view model's nullable state and choosing between
 * the invitation preview and the result card. Each branch registers a resume effect that reports a
 * view event and routes clicks back to the view model. While the state is still null, nothing is
 * drawn.
 */
package coach.zing.fitness.feature.analytics.fitnesstest

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import compose.utils.ResumeEffect
import fitnesstest.FitnessTestPreviewBlock

@Composable
fun FitnessTestBlock(
    modifier: Modifier = Modifier,
    model: FitnessTestBlockViewModel = hiltViewModel(),
) {
    with(model) {
        val uiState by model.uiState.collectAsState()

        when (uiState) {
            is FitnessTestBlockUiState.Preview -> {
                // A delegated local cannot be smart cast, so the branch casts uiState explicitly
                // to read the preview fields.
                val previewState = uiState as FitnessTestBlockUiState.Preview
                ResumeEffect { onPreviewResume() }
                FitnessTestPreviewBlock(
                    modifier = modifier,
                    imageRes = previewState.fitnessTestBg,
                    onClick = ::onPreviewClicked,
                )
            }

            is FitnessTestBlockUiState.Result -> {
                val resultState = uiState as FitnessTestBlockUiState.Result
                ResumeEffect { onResultResume() }
                FitnessTestResultBlock(
                    modifier = modifier,
                    uiState = resultState,
                    onClick = { onResultClicked(resultState.resultId) },
                )
            }

            else -> {}
        }
    }
}
