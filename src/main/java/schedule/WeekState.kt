package schedule

/** One calendar row of the full schedule. */
data class WeekState(
    val days: List<DayCellState>,
)
