/*
 * Equipment header title and item list, both empty by default.
 */
package caltatix

import preview.EquipmentItemUiState

data class EquipmentSectionUiState(
    val headerTitle: String = "",
    val equipment: List<EquipmentItemUiState> = listOf()
)
