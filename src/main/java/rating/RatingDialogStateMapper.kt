/*
 * Maps rating state into UI state for two dialogs, a text prompt and a star picker. Each builder
 * returns a default-constructed state when its visibility flag is off and a filled, visible one
 * otherwise. The review-flow and dismissed flags pass through unchanged.
 */
package rating

import ui.ratesus.RateUsDialogUiState
import ui.ratesus.RateUsStarsDialogUiState
import ui.ratesus.RateUsState
import ui.ratesus.RateUsUiState

class RatingDialogStateMapper {

    private fun buildPromptState(state: RateUsState): RateUsDialogUiState {
        return if (!state.isDialogVisible) {
            RateUsDialogUiState()
        } else {
            // An empty name falls back to "Champ", so "" gives "Enjoying Acme, Champ?".
            val title = "Enjoying Acme, ${state.name.ifEmpty { "Champ" }}?"

            RateUsDialogUiState(
                title = title,
                description = "We're a small team and would be grateful if you can support " +
                    "us with 5-star!",
                isVisible = true,
            )
        }
    }

    private fun buildStarsState(state: RateUsState): RateUsStarsDialogUiState {
        return if (!state.isStarsDialogVisible) {
            RateUsStarsDialogUiState()
        } else {
            // The picker always offers five stars, and the current selection comes from state.
            RateUsStarsDialogUiState(starsCount = 5, selectedStars = state.selectedStars, isVisible = true)
        }
    }

    fun toUiState(state: RateUsState): RateUsUiState {
        return RateUsUiState(
            dialog = buildPromptState(state),
            starsDialog = buildStarsState(state),
            launchReviewFlow = state.launchReviewFlow,
            isDismissed = state.isDismissed,
        )
    }
}
