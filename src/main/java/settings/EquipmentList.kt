package settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import settings.ui.EquipmentUi
import settings.ui.SettingsItem

/**
 * One equipment row of the equipment settings page (home or gym): its title and its "n of m"
 * count, opening the environment's page on a tap.
 */
@Composable
fun EquipmentList(
    equipmentList: EquipmentUi,
    onEquipmentClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    SettingsItem(modifier = modifier, item = equipmentList, onClick = onEquipmentClick)
}
