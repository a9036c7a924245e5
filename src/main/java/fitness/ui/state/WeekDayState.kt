package fitness.ui.state

/**
 * Pairs one EntitlementRecord with its selection flag; neither field has a default.
 */
data class WeekDayState(
    val day: EntitlementRecord, 
    val isSelected: Boolean
)
