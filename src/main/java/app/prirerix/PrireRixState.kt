/*
 * Screen state holding the exercise, the flags for the intro, rating and personalization views,
 * and the selected point index, which starts at 2.
 */
package app.prirerix

import app.gym.state.GymSetPreviewState.ExerciseState

data class PrireRixState(
    val exercise: ExerciseState? = null,
    val isIntroOverlayVisible: Boolean = false,
    val isPrireRixVisible: Boolean = false,
    val isImprovePersonalizationVisible: Boolean = false,
    val isPrireRixShown: Boolean = false,
    val selectedPointIndex: Int = 2,
    val isComplete: Boolean = false,
)
