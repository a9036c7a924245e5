/*
 * Renders the equipment settings page: it collects the view model's equipment state and shows home
 * and gym equipment as two lists inside a settings scaffold. Every tap and the back action go back
 * to the view model.
 */
package equipment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import coach.zing.fitness.feature.settings.equipment.EquipmentViewModel
import equipment2.EquipmentUiState
import settings.EquipmentList
import settings.ui.SettingsScaffold
import ui.scaffold.setLightStatusBar

@Composable
fun EquipmentScreen(
    modifier: Modifier = Modifier,
    viewModel: EquipmentViewModel
) {
    setLightStatusBar(false)
    // Until the flow first emits, a default EquipmentUiState is shown.
    val equipmentState by viewModel.equipmentFlow.collectAsState(
        initial = EquipmentUiState()
    )
    SettingsScaffold(
        modifier = modifier,
        title = "Equipment",
        onBackClicked = viewModel::onDoneClick
    ) {
        EquipmentList(
            equipmentList = equipmentState.homeEquipment,
            onEquipmentClick = viewModel::onHomeEquipmentClick
        )
        EquipmentList(
            equipmentList = equipmentState.gymEquipment,
            onEquipmentClick = viewModel::onGymEquipmentClick
        )
    }
}
