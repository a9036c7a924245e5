package app.schedule

/** One row of a month's calendar grid: the month's days of that week, Monday first. */
data class WeekRow(
    val days: List<DayCell>,
)
