/*
 * Text and visibility for the rest overlay, which is visible by default.
 */
package app.gym.uistate

data class GymRestUiState(
    val title:String="",
    val time: String="",
    val restOverlayVisible:Boolean=true,
)
