/*
 * Shows the settings screen for equipment and environment. It reads state from the Hilt-provided
 * view model's UI state flow and hands it to the shared EquipmentEnvironmentScreen. Item taps,
 * select-all taps and back taps all go back to the view model.
 */
package equipment.environment3

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import coach.zing.fitness.feature.settings.equipment.environment.EquipmentEnvironmentViewModel
import equipment.environment.EquipmentEnvironmentScreen
import equipment.environment2.EquipmentEnvironmentUiState
import ui.scaffold.setLightStatusBar

@Composable
fun SettingsEquipmentEnvironmentScreen(
    modifier: Modifier = Modifier.fillMaxWidth(),
    title: String,
    model: EquipmentEnvironmentViewModel = hiltViewModel(),
) {
    setLightStatusBar(lightStatusBar = false)
    // Until the flow emits, the screen draws a default EquipmentEnvironmentUiState. Each later
    // emission recomposes it with the new state.
    val state by model.uiStateFlow.collectAsState(EquipmentEnvironmentUiState())
    // The back action calls only model.onDone(); this composable does no navigation of its own.
    EquipmentEnvironmentScreen(
        modifier = modifier,
        title = title,
        state = state,
        onItemClicked = {
            model.toggleEquipment(it)
        },
        onSelectClicked = {
            model.toggleAllEquipment()
        },
        onBackClicked = {
            model.onDone()
        }
    )
}
