/*
 * Connects the health restrictions screen to its Hilt-provided view model. State flows from the
 * model's stateFlow into HealthRestrictionsScreen, and user actions go back as calls to
 * toggleRestriction and onClose.
 */
package app.settings.restrictions

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import coach.zing.fitness.feature.settings.restrictions.HealthRestrictionsViewModel
import settings.ui.HealthRestrictionsScreen
import settings.ui.HealthRestrictionsUiState
import ui.scaffold.setLightStatusBar

@Composable
fun SettingsHealthRestrictionsScreen(
    modifier: Modifier = Modifier.fillMaxWidth(),
    model: HealthRestrictionsViewModel = hiltViewModel(),
) {
    setLightStatusBar(false)
    // Until the flow emits, a default HealthRestrictionsUiState is shown.
    val state by model.stateFlow.collectAsState(HealthRestrictionsUiState())
    HealthRestrictionsScreen(
        modifier,
        state,
        { model.toggleRestriction(it) },
        { model.onClose() },
    )
}
