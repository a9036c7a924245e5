/*
 * Pairs home and gym EquipmentUi values, each defaulting to a new instance.
 */
package equipment2

import settings.ui.EquipmentUi

data class EquipmentUiState(
    val homeEquipment: EquipmentUi = EquipmentUi(),
    val gymEquipment: EquipmentUi = EquipmentUi(),
)
