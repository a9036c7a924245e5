/*
 * Turns the whole equipment screen state into UI state, mapping each section through SectionMapper
 * in its existing order and choosing the text for the select button.
 */
package app.workout.equipment

import equipment.environment2.EquipmentEnvironmentState
import equipment.environment2.EquipmentEnvironmentUiState
import kotlinx.collections.immutable.toImmutableList

class SectionStateMapper(private val sectionMapper: SectionMapper) {

    fun mapState(state: EquipmentEnvironmentState): EquipmentEnvironmentUiState {
        val sections = state.sections
        // The button text is a fixed literal rather than a resource lookup, so it reads the same
        // in every locale.
        val selectBtnTitle = if (state.isSelectAll) "Select All" else "Deselect All"
        return EquipmentEnvironmentUiState(
            selectBtnTitle = selectBtnTitle,
            sections = sections.map { sectionMapper.mapSection(it) }.toImmutableList()
        )
    }
}
