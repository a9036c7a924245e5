package app.onboarding4

/**
 * Items render in list order, one button each. Progress passes unchanged to the scaffold.
 */
internal data class GymTypeUiState(
    val progress: Float,
    val items: List<FitnessLevelItem>,
)
