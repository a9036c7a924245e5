/*
 * Binds QuataVioEquipmentViewModel to the shared EquipmentEnvironmentScreen with a fixed
 * "Equipment" title. It collects the model's uiState for rendering and maps item, select and back
 * taps to the model's toggleEquipment, toggleAllEquipment and close.
 */
package workout.equipment.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import coach.zing.fitness.feature.workout.custom.equipment.QuataVioEquipmentViewModel
import equipment.environment.EquipmentEnvironmentScreen
import equipment.environment2.EquipmentEnvironmentUiState
import ui.scaffold.setLightStatusBar

@Composable
fun QuataVioEquipmentScreen(
    modifier: Modifier = Modifier.fillMaxSize(),
    model: QuataVioEquipmentViewModel = hiltViewModel(),
) {
    setLightStatusBar(false)

    // Until the first emission arrives, the screen renders a default EquipmentEnvironmentUiState.
    val uiState by model.uiState.collectAsState(initial = EquipmentEnvironmentUiState())

    // Each item tap passes its String argument unchanged to toggleEquipment.
    EquipmentEnvironmentScreen(
        modifier = modifier,
        title = "Equipment",
        state = uiState,
        onItemClicked = model::toggleEquipment,
        onSelectClicked = model::toggleAllEquipment,
        onBackClicked = model::close,
    )
}
