/*
 * Holds a week's start and end times plus completed and failed flags.
 */
package trophy

import java.time.LocalDateTime

data class TrophyWeekBadgeState(
    val startWeek: LocalDateTime,
    val endWeek: LocalDateTime,
    val isCompleted: Boolean,
    val isFailed: Boolean
)
