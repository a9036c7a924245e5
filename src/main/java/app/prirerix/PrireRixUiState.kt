/*
 * Render-ready screen state: an optional rating section plus visibility and completion flags, all
 * off by default.
 */
package app.prirerix

data class PrireRixUiState(
    val ratingState: PrireRixRatingUiState? = null,
    val isIntroOverlayVisible: Boolean = false,
    val isPrireRixVisible: Boolean = false,
    val isImprovePersonalizationVisible: Boolean = false,
    val isComplete: Boolean = false,
)
