/*
 * Immutable state with two lists, string drafts for a new score and streak, and a selected date
 * that defaults to the epoch-millisecond time of each construction.
 */
package streak.debug

import app.activity.DailyActivityScore as ActivityStreakScore
import app.healthdata.HealthActivity as TrackActivity

data class ActivityStreakDebugState(
    val scores: List<ActivityStreakScore> = emptyList(),
    val healthActivities: List<TrackActivity> = emptyList(),
    val newScore: String = "150",
    val newStreak: String = "5",
    val selectedDate: Long = System.currentTimeMillis()
)
