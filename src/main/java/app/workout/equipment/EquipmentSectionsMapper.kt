/*
 * Builds the equipment picker sections. It groups the given types by category and turns each type
 * into a selectable item with its resolved title, icon and flags. It then sorts the items in each
 * section by title.
 */
package app.workout.equipment

import app.measurement.ResourceProvider
import app.workout.ExerciseType
import equipment.environment2.EquipmentCategories
import equipment.environment2.EquipmentEnvironmentSectionState
import settings.ui.SettingsSelectableItemState
import common.utils.ComparisonUtils

class EquipmentSectionsMapper(
    private val resourceProvider: ResourceProvider,
    private val equipmentMapper: EquipmentMapper
) {

    /**
     * selectedEquipment and lockedEquipment hold ExerciseType.value strings and are matched with a
     * plain contains, so duplicates are harmless and a missing id just leaves the flag false.
     * lockedEquipment defaults to none.
     */
    fun mapSections(
        equipmentList: List<ExerciseType>,
        selectedEquipment: List<String>,
        lockedEquipment: List<String> = emptyList()
    ): List<EquipmentEnvironmentSectionState> {
        return EquipmentCategories.filterByEquipment(equipmentList)
            .map { (category, equipmentList) ->
                EquipmentEnvironmentSectionState(
                    category = category,
                    items = equipmentList.map { equipment ->
                        SettingsSelectableItemState(
                            id = equipment.value,
                            title = resourceProvider.getString(equipmentMapper.getLabelRes(equipment)),
                            image = equipmentMapper.getIconRes(equipment),
                            isLocked = lockedEquipment.contains(equipment.value),
                            isSelected = selectedEquipment.contains(equipment.value)
                        )
                    }.sortedWith(EquipmentNameComparator())
                )
            }
    }

    private class EquipmentNameComparator : Comparator<SettingsSelectableItemState> {
        override fun compare(o1: SettingsSelectableItemState, o2: SettingsSelectableItemState): Int {
            return ComparisonUtils.compare(o1.title, o2.title)
        }
    }
}
