package app.measurement

object TimeFormatter {
    /**
     * Formats minutes into HH:mm string format
     * Example: 90 minutes -> "01:30"
     */
    fun formatDuration(minutes: Int): String {
        val hours = minutes / 60
        val remainingMinutes = minutes % 60
        return "%02d:%02d".format(hours, remainingMinutes)
    }

    /**
     * Rounds to whole hours, so 90 minutes gives 1.5, formatted as "2".
     */
    fun formatHours(minutes: Int): String =
        "%.0f".format(minutes.toFloat() / 60)
}
