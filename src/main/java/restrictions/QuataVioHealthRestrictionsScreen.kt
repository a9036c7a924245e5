/*
 * Composable entry point that obtains its view model through Hilt, collects its state and passes
 * that state and the view model's handlers to the shared health restrictions screen.
 */
package restrictions

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import coach.zing.fitness.feature.workout.custom.restrictions.QuataVioHealthRestrictionsViewModel
import settings.ui.HealthRestrictionsScreen
import settings.ui.HealthRestrictionsUiState
import ui.scaffold.setLightStatusBar

@Composable
fun QuataVioHealthRestrictionsScreen(
    modifier: Modifier = Modifier.fillMaxSize(),
    model: QuataVioHealthRestrictionsViewModel = hiltViewModel(),
) {
    setLightStatusBar(false)

    // Until the first emission arrives, the screen renders an empty HealthRestrictionsUiState;
    // each later emission triggers recomposition with the new value.
    val state by model.state.collectAsState(initial = HealthRestrictionsUiState())

    HealthRestrictionsScreen(
        modifier = modifier,
        state = state,
        onItemClicked = model::selectRestriction,
        onBackClicked = model::onBackPressed
    )
}
