package fitness.ui.state

/**
 * Keeps only a name String, not the Weekday that WeekDayState holds.
 */
data class WeekDayUiState(
    val name: String, 
    val isSelected: Boolean
)
