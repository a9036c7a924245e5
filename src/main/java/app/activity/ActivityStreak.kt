/*
 * Holds a streak count paired with the timestamp it refers to.
 */
package app.activity

import java.time.LocalDateTime

data class ActivityStreak(
    val streak: Int,
    val date: LocalDateTime,
)
