package tracking

import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/**
 * How analytics properties carry a point in time: ISO-8601 with offset, in UTC
 * (e.g. "2024-03-01T10:15:30Z").
 */
val dateTimeFormatter: DateTimeFormatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME.withZone(ZoneOffset.UTC)

/** Formats [instant] with [formatter] for an analytics property. */
fun format(instant: Instant, formatter: DateTimeFormatter): String = formatter.format(instant)
