/*
 * Copies the id, title, value and category flag of the home and gym equipment items into UI
 * models.
 */
package home.equipment

import equipment2.EquipmentState
import equipment2.EquipmentUiState
import settings.ui.EquipmentUi

class EquipmentViewMapper {

    fun toViewState(state: EquipmentState) = EquipmentUiState(
        state.homeEquipment.run { EquipmentUi(id, title, value, isCategory) },
        state.gymEquipment.run { EquipmentUi(id, title, value, isCategory) }
    )

}
