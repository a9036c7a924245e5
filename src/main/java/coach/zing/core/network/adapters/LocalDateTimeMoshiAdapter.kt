package coach.zing.core.network.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

/**
 * Reads and writes LocalDateTime as ISO-8601 text. A time sent with an offset or "Z" is moved to
 * the device's zone; one sent without is taken as it is.
 */
class LocalDateTimeMoshiAdapter {

    @FromJson
    fun fromJson(value: String): LocalDateTime =
        try {
            OffsetDateTime.parse(value).atZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime()
        } catch (e: DateTimeParseException) {
            LocalDateTime.parse(value)
        }

    @ToJson
    fun toJson(value: LocalDateTime): String = value.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME)
}
