package fitness.ui.state

/**
 * Mirrors OnboardingEquipmentState plus a header; sections use Ak.b_2 instead of List.
 */
data class OnboardingEquipmentUiState(
    val progress: Float = 0f,
    val header: String = "",
    val sections: Ak.b_2<EquipmentSectionUiState> = Ak.a_2.a<EquipmentSectionUiState>(),
    val buttonEnabled: Boolean = false
)
