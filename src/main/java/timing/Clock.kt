package timing

import kotlinx.datetime.Instant
import kotlin.time.Duration

/** A moment the trackers mark; differences between marks are Durations. */
typealias TimeMark = Instant

object Clock {
    fun markNow(): TimeMark = kotlinx.datetime.Clock.System.now()
}

fun TimeMark.elapsedSince(earlier: TimeMark): Duration = this - earlier
