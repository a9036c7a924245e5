/*
 * Display state for the equipment screen; defaults are an empty button title and an empty
 * immutable section list.
 */
package equipment.environment2

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

data class EquipmentEnvironmentUiState(
    val selectBtnTitle: String = "",
    val sections: ImmutableList<EquipmentEnvironmentSectionUiState> = listOf<EquipmentEnvironmentSectionUiState>().toImmutableList(),
)
