/*
 * Converts one equipment section state into its UI form, with a category heading and an immutable
 * list of items. Each item copies every field, except that the selected flag is cleared for locked
 * items.
 */
package app.workout.equipment

import equipment.environment2.EquipmentEnvironmentSectionState
import equipment.environment2.EquipmentEnvironmentSectionUiState
import settings.ui.SelectableItemUiState
import kotlinx.collections.immutable.toImmutableList

class SectionMapper(private val equipmentCategoryNameMapper: EquipmentCategoryNameMapper) {
    fun mapSection(sectionState: EquipmentEnvironmentSectionState): EquipmentEnvironmentSectionUiState {
        return EquipmentEnvironmentSectionUiState(
            title = equipmentCategoryNameMapper.categoryName(sectionState.category),
            items = sectionState.items.map { item ->
                SelectableItemUiState(
                    id = item.id,
                    title = item.title,
                    image = item.image,
                    // A locked item is never shown as selected
                    isSelected = item.isSelected && !item.isLocked,
                    isLocked = item.isLocked
                )
            }.toImmutableList()
        )
    }
}
