/*
 * UI copy of the scroll flags; by default scrolling is allowed and no spotlight is targeted.
 */
package app.streaks

data class SpotlightsScrollUiState(
    val userScrollIsAllowed: Boolean = true,
    val scrollToActivitiesSpotlight: Boolean = false,
    val scrollToInfoSpotlight: Boolean = false
)
