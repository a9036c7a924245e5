/*
 * Shows the PrireRix flow inside a SpotlightScreen, driven by the view model's state stream.
 * Nothing is drawn until the first non-null state arrives. After that, three overlays are stacked
 * in one box, each gated by its own state flag, and every click goes to a view model method. The
 * caller learns of completion through onComplete.
 */
package prirerix.ui

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import compose.utils.ResumeEffect
import coach.zing.fitness.feature.workout.gym.weightpesonalization.PrireRixViewModel
import spotlight.SpotlightScreen
import ui.modifier.overlay
import ui.scaffold.setLightStatusBar

@Composable
fun PrireRixScreen(
    modifier: Modifier = Modifier.fillMaxSize(),
    viewModel: PrireRixViewModel,
    onComplete: () -> Unit,
) {
    SpotlightScreen(viewModel.spotlightQueue) {
        setLightStatusBar(lightStatusBar = false)
        // The state is collected with a null initial value, so this returns early and draws
        // nothing until the view model emits a state.
        val state = viewModel.state.collectAsState(initial = null).value ?: return@SpotlightScreen

        // Completes the flow once the state reports it is finished.
        LaunchedEffect(state.isComplete) {
            // The effect is keyed on isComplete, so onComplete runs when the flag turns true, not
            // on every recomposition.
            if (state.isComplete) onComplete()
        }

        ResumeEffect { viewModel.onScreenViewed() }

        // Box draws later children above earlier ones, so the improve-personalization overlay sits
        // above the rating overlay, which sits above the intro overlay.
        Box(modifier = modifier.fillMaxSize()) {
            if (state.isIntroOverlayVisible) {
                PrireRixDifficultOverlay(
                    modifier = Modifier.fillMaxSize().overlay(),
                    onGotItClicked = { viewModel.onStartIntro() },
                )
            }

            Crossfade(state.isPrireRixVisible) { isVisible ->
                val ratingState = state.ratingState
                // When the flag is true but ratingState is null, the crossfade renders nothing.
                if (isVisible && ratingState != null) {
                    PrireRixOverlay(
                        modifier = Modifier.fillMaxSize().overlay(),
                        state = ratingState,
                        onPointClicked = { viewModel.setSelectedIndex(it) },
                        onPersonalizeWeightClicked = { viewModel.onEffortSelected() },
                        onSkipClicked = { viewModel.onCloseEffortDialog() },
                    )
                }
            }

            Crossfade(state.isImprovePersonalizationVisible) { isVisible ->
                if (isVisible) {
                    ImprovePersonalizationOverlay(
                        modifier = Modifier.fillMaxSize().overlay(),
                        onSkipForNowClicked = { viewModel.onNotNow() },
                        onDontAskAgainClicked = { viewModel.onDontShowAgain() },
                        onCancelClicked = { viewModel.onConfirmEffort() },
                    )
                }
            }
        }
    }
}
