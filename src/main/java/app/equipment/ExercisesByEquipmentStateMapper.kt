/*
 * Turns a list of equipment environments, each paired with its exercise types, into the screen's
 * sectioned UI state. Section titles come from the category name mapper. Each type becomes a row
 * whose label and icon come from EquipmentMapper. Labels are resolved to strings through
 * ResourceProvider.
 */
package app.equipment

import app.measurement.ResourceProvider
import app.workout.ExerciseType
import app.workout.equipment.EquipmentCategoryNameMapper
import app.workout.equipment.EquipmentMapper
import equipment.environment.EquipmentCategory as EquipmentEnvironment
import kotlinx.collections.immutable.toImmutableList
import ui.state.ImageTextItemUiState

class ExercisesByEquipmentStateMapper(
    private val equipmentMapper: EquipmentMapper,
    private val resourceProvider: ResourceProvider,
    private val sectionNameMapper: EquipmentCategoryNameMapper
) {

    fun map(templates: List<Pair<EquipmentEnvironment, List<ExerciseType>>>): ExercisesByEquipmentUiState {
        // The sections keep the input order of the environments. Only the items inside each
        // section are reordered.
        val sections = templates.map { (environment, equipmentTypes) ->
            val title = sectionNameMapper.categoryName(environment)
            val items = equipmentTypes
                .map { type ->
                    ImageTextItemUiState(
                        id = type.value,
                        title = resourceProvider.getString(equipmentMapper.getLabelRes(type)),
                        icon = equipmentMapper.getIconRes(type),
                        subtitle = ""
                    )
                }
                .sortedBy { it.title }
                .toImmutableList()
            ExercisesByEquipmentUiState.SectionUiState(title, items)
        }.toImmutableList()
        return ExercisesByEquipmentUiState(sections = sections)
    }
}
