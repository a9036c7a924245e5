/*
 * Groups a calendar month's name, year text, an integer offset and its week rows.
 */
package app.schedule

data class Month(
    val name: String,
    val year: String,
    val offset: Int,
    val weeks: List<WeekRow>
)
