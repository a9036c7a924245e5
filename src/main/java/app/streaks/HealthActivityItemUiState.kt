/*
 * One activity row: drawable id, display title and formatted subtitle.
 */
package app.streaks

data class HealthActivityItemUiState(
    val icon: Int,
    val title: String,
    val subtitle: String
)
