package fitness.ui.state

import equipment.environment2.EquipmentEnvironmentSectionUiState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Mirrors OnboardingEquipmentState plus a header; sections use ImmutableList instead of List.
 */
data class OnboardingEquipmentUiState(
    val progress: Float = 0f,
    val header: String = "",
    val sections: ImmutableList<EquipmentEnvironmentSectionUiState> = persistentListOf<EquipmentEnvironmentSectionUiState>(),
    val buttonEnabled: Boolean = false
)
