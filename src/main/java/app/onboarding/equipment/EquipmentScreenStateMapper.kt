/*
 * Turns an onboarding equipment state into its ui state by mapping each section through the
 * section mapper into an immutable list. It passes progress and the button flag through unchanged
 * and adds a fixed question header.
 */
package app.onboarding.equipment

import app.workout.equipment.SectionMapper
import fitness.ui.state.OnboardingEquipmentState
import fitness.ui.state.OnboardingEquipmentUiState
import kotlinx.collections.immutable.toImmutableList

class EquipmentScreenStateMapper(
    private val sectionMapper: SectionMapper,
) {
    fun buildScreenState(state: OnboardingEquipmentState): OnboardingEquipmentUiState {
        return OnboardingEquipmentUiState(
            progress = state.progress,
            header = "What equipment do you have access to?",
            sections = state.sections.map(sectionMapper::mapSection).toImmutableList(),
            buttonEnabled = state.buttonEnabled
        )
    }
}
