/*
 * One chart entry: the whole-number score, plus the short month name and day.
 */
package app.streaks

data class ChartPoint(
    val point: Int,
    val month: String,
    val day: Int
)
