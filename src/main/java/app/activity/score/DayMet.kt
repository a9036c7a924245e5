package app.activity.score

import java.time.LocalDate

/**
 * Total MET-minutes for one calendar day, used as daily activity-score input.
 *
 * @property day Calendar day represented by this row.
 * @property metMinutes Total MET-minutes attributed to this day.
 */
data class DayMet(
    val day: LocalDate,
    val metMinutes: Double,
)
