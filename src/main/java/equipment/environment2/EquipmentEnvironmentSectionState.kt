/*
 * Pairs one equipment category with the selectable item states shown in its section.
 */
package equipment.environment2

import settings.ui.SettingsSelectableItemState
import equipment.environment.EquipmentCategory

data class EquipmentEnvironmentSectionState(
    val category: EquipmentCategory,
    val items: List<SettingsSelectableItemState>,
)
