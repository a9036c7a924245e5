/*
 * Per-day activity record; score, streak and MET minutes default to zero.
 */
package app.activity

import java.time.LocalDate

data class DailyActivityScore(
    val date: LocalDate,
    val score: Double = 0.0,
    val streak: Int = 0,
    val metMinutes: Double = 0.0,
)
