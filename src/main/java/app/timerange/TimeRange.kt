/*
 * Holds a time range as either a pair of Instants or a pair of LocalDateTimes, with equality based
 * on the values of all four fields. The factories fill exactly one pair and leave the other null.
 * The public constructor skips the start-before-end check.
 */
package app.timerange

import java.time.Instant
import java.time.LocalDateTime

class TimeRange(
    val startInstant: Instant? = null,
    val endInstant: Instant? = null,
    val startDateTime: LocalDateTime? = null,
    val endDateTime: LocalDateTime? = null,
) {

    companion object {
        fun ofInstants(startTime: Instant, endTime: Instant): TimeRange {
            // An equal start and end also fail this check, so no factory can build a zero-length
            // range.
            require(startTime.isBefore(endTime)) { "end time needs be after start time" }
            return TimeRange(startInstant = startTime, endInstant = endTime)
        }

        fun ofDateTimes(startTime: LocalDateTime, endTime: LocalDateTime): TimeRange {
            require(startTime.isBefore(endTime)) { "end time needs be after start time" }
            return TimeRange(null, null, startTime, endTime)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimeRange) return false
        if (startInstant != other.startInstant) return false
        if (endInstant != other.endInstant) return false
        if (startDateTime != other.startDateTime) return false
        if (endDateTime != other.endDateTime) return false
        return true
    }

    override fun hashCode(): Int {
        // A null field adds 0 to the hash, which matches equals treating two nulls as equal.
        var result = startInstant?.hashCode() ?: 0
        result = 31 * result + (endInstant?.hashCode() ?: 0)
        result = 31 * result + (startDateTime?.hashCode() ?: 0)
        result = 31 * result + (endDateTime?.hashCode() ?: 0)
        return result
    }
}
