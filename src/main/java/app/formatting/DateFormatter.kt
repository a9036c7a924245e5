package app.formatting

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Formats epoch milliseconds with a SimpleDateFormat pattern in the device's locale and time
 * zone.
 */
object DateFormatter {
    fun format(epochMillis: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(epochMillis))
}
