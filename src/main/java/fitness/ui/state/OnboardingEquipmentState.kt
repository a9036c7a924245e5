/*
 * Equipment state whose defaults give zero progress, disabled button, empty sections.
 */
package fitness.ui.state

import equipment.environment2.EquipmentEnvironmentSectionState

data class OnboardingEquipmentState(
    val progress: Float = 0f,
    val buttonEnabled: Boolean = false,
    val sections: List<EquipmentEnvironmentSectionState> = emptyList()
)
