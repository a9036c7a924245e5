/*
 * Screen state that defaults to select-all on with no sections.
 */
package equipment.environment2

data class EquipmentEnvironmentState(
    val isSelectAll: Boolean = true,
    val sections: List<EquipmentEnvironmentSectionState> = listOf(),
)
