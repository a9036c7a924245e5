/*
 * Converts between epoch milliseconds, LocalDateTime and LocalDate, compares dates by calendar
 * day, and lists the dates in a closed range. Conversions from millis take a zone that defaults to
 * the system zone, but conversions back to millis always use the system zone.
 */
package app.measurement

import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId

fun toLocalDateFromMillis(
    millis: Long,
    zoneId: ZoneId = ZoneId.systemDefault()
): LocalDate = millis.toLocalDateTimeFromMillis(zoneId).toLocalDate()

fun Long.toLocalDateTimeFromMillis(
    zoneId: ZoneId = ZoneId.systemDefault()
): LocalDateTime {
    return Instant.ofEpochMilli(this)
        .atZone(zoneId)
        .toLocalDateTime()
}

fun LocalDate.toStartOfDayMillis(): Long = atStartOfDay().toEpochMillis()

/**
 * Matching year and day of year gives the same result as calendar equality for LocalDate.
 */
fun LocalDate.isSameDay(other: LocalDate): Boolean =
    this.year == other.year && this.dayOfYear == other.dayOfYear


fun LocalDateTime.isSameDayTime(other: LocalDateTime): Boolean {
    return toLocalDate().isSameDay(other.toLocalDate())
}


fun LocalDateTime.toInstant2(): Instant = atZone(ZoneId.systemDefault()).toInstant()
fun LocalDateTime.toEpochMillis(): Long = toInstant2().toEpochMilli()


/**
 * Both ends are included, so Jan 30 to Feb 2 gives four dates; the require rejects an end not
 * after the start, so a single-day range throws IllegalArgumentException.
 */
fun ClosedRange<LocalDate>.datesInRange(): List<LocalDate> {
    val startDate = start
    val endDate = endInclusive

    require(endDate.isAfter(startDate))

    val range = mutableListOf<LocalDate>()
    var currentDate = startDate

    while (!currentDate.isSameDay(endDate)) {
        range.add(currentDate)
        currentDate = currentDate.plusDays(1)
    }
    range.add(endDate)

    return range
}

/** The local date of an epoch-millisecond time. */
fun Long.toDate(zoneId: ZoneId = ZoneId.systemDefault()): LocalDate = toLocalDateFromMillis(this, zoneId)
