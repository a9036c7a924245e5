/*
 * Render-ready form of the streak details state. The lists are immutable, and the defaults give
 * empty lists, streak zero, an empty activity title and a hidden info sheet.
 */
package app.streaks

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class ActivityStreakDetailsUiState(
    val points: ImmutableList<ChartPoint> = persistentListOf(),
    val activities: ImmutableList<HealthActivityItemUiState> = persistentListOf(),
    val spotlightScroll: SpotlightsScrollUiState = SpotlightsScrollUiState(),
    val selectedIndex: Int = 0,
    val streak: Int = 0,
    val activityTitle: String = "",
    val showInfo: Boolean = false
)
