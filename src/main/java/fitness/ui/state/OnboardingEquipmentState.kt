package fitness.ui.state

/**
 * Sections start empty, and buttonEnabled is stored rather than derived from them.
 */
data class OnboardingEquipmentState(
    val progress: Float = 0f,
    val buttonEnabled: Boolean = false,
    val sections: List<OnboardingEquipmentSectionState> = emptyList()
)
