/*
 * Input snapshot for ActivityStreakDetailsMapper. Every field has a default, so a bare instance
 * means no scores, no activities, streak zero, the first index and today's date.
 */
package app.streaks

import app.activity.DailyActivityScore
import app.healthdata.HealthActivityLite
import java.time.LocalDate

data class ActivityStreakDetailsState(
    val scores: List<DailyActivityScore> = emptyList(),
    val activities: List<HealthActivityLite> = emptyList(),
    val spotlightScroll: SpotlightsScrollState = SpotlightsScrollState(),
    val streak: Int = 0,
    val selectedIndex: Int = 0,
    val selectedDate: LocalDate = LocalDate.now(),
    val showInfo: Boolean = false
)
