/*
 * Scroll flags that the mapper copies field by field into SpotlightsScrollUiState.
 */
package app.streaks

data class SpotlightsScrollState(
    val userScrollIsAllowed: Boolean = true,
    val scrollToActivitiesSpotlight: Boolean = false,
    val scrollToInfoSpotlight: Boolean = false
)
