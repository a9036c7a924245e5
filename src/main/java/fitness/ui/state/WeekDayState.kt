package fitness.ui.state

/**
 * Pairs one Weekday with its selection flag; neither field has a default.
 */
data class WeekDayState(
    val day: Weekday,
    val isSelected: Boolean
)
