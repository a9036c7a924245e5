/*
 * Holds display text, an Int icon value and a completion flag for a trophy week badge.
 */
package trophy

data class TrophyWeekBadgeUiState(
    val title: String,
    val period: String,
    val caption: String,
    val icon: Int,
    val isCompleted: Boolean,
)
