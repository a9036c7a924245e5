package app.sync

/**
 * How many past days a health sync recalculates: a week normally, and on the first run with
 * Health Connect granted the 30 days the streak chart shows.
 */
enum class SyncPeriod(private val days: Int) {
    DEFAULT(7),
    FIRST_RUN(30);

    fun value(): Int = days
}
