package app.measurement

import java.time.LocalDate
import java.time.LocalDateTime

/**
 * Date conversions by name, for callers that reach them through an object. Every conversion uses
 * the system default zone.
 */
object DateUtils {

    fun toEpochMillis(localDateTime: LocalDateTime): Long = localDateTime.toEpochMillis()

    fun toLocalDateTimeFromMillis(epochMillis: Long): LocalDateTime =
        epochMillis.toLocalDateTimeFromMillis()

    fun isSameDay(date: LocalDate, other: LocalDate): Boolean = date.isSameDay(other)

    fun isSameDayTime(dateTime: LocalDateTime, other: LocalDateTime): Boolean =
        dateTime.isSameDayTime(other)

    /**
     * True when the epoch milliseconds fall on today's date.
     */
    fun isToday(epochMillis: Long): Boolean =
        toLocalDateFromMillis(epochMillis).isSameDay(LocalDate.now())
}
