package app.onboarding4

/**
 * One selectable option with a title and a description line (fitness level, workout place,
 * activity, gym type). key identifies the option when it is tapped.
 */
data class FitnessLevelItem(
    val key: String,
    val title: String,
    val description: String,
    val isSelected: Boolean,
)
