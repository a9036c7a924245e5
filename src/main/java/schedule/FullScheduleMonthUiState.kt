/*
 * Immutable UI model for one rendered month: title, offset and week rows.
 */
package schedule

data class FullScheduleMonthUiState(
    val title: String,
    val offset: Int,
    val weeks: List<WeekState>,
)
