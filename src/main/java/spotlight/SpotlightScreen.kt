/*
 * Lays a spotlight overlay over any screen content. SpotlightScreen passes the queue and a state
 * holder down through composition locals and draws the content first. It then reads the holder's
 * current SpotlightVisibility and crossfades in SpotlightOverlay, but only when the spotlight is
 * visible and has a rect. The overlay pads the target rect once and uses that same rect for both
 * the cutout and the card placement, so the two stay aligned. A tap inside or outside the cutout
 * calls dismiss on the holder, then removeHeadNamed on the queue with the spotlight's name.
 */
package spotlight

import app.prefs.TaskQueue
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect

@Composable
fun SpotlightOverlay(uiState: SpotlightUIState, rect: Rect, onClick: () -> Unit, onClickOutside: () -> Unit) {
    val paddedRect = applyPaddingToRect(rect, uiState.rectPadding)
    SpotlightCutout(
        rect = paddedRect,
        radius = uiState.radius,
        onClick = onClick,
        onClickOutside = onClickOutside
    )
    // This Box is declared after the cutout, so the card draws above it. The full-size Box also
    // gives moveSpotlightCardToRect the BoxScope it needs for align.
    Box(modifier = Modifier.fillMaxSize()) {
        SpotlightCard(
            modifier = moveSpotlightCardToRect(
                rect = paddedRect,
                alignment = uiState.alignment
            ),
            title = uiState.title,
            body = uiState.description,
            footer = uiState.action,
            showIcon = uiState.hasNewBadge,
            alignment = uiState.alignment,
            showTail = true
        )
    }
}

@Composable
fun SpotlightScreen(
    spotlightQueue: TaskQueue,
    content: @Composable () -> Unit
) {
    // The holder is keyed on the queue, so passing a different queue creates a fresh holder and
    // drops any spotlight being shown.
    val spotlightStateHolder = remember(spotlightQueue) {
        SpotlightStateHolder()
    }
    CompositionLocalProvider(
        localRepository provides spotlightQueue,
        localState provides spotlightStateHolder
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            val spotlightState = localState.current
            val repository = localRepository.current
            // The content is drawn before the overlay, so the later Box children stack on top of
            // it.
            content()
            val currentState = spotlightState.state.value
            if (currentState != null) {
                Crossfade(
                    targetState = currentState,
                    label = "Spotlight"
                ) { state ->
                    val uiState = state.uiState
                    if (state.isVisible && state.rect != null) {
                        SpotlightOverlay(
                            uiState,
                            rect = state.rect,
                            onClick = {
                                spotlightState.dismiss()
                                repository.removeHeadNamed(uiState.name)
                            },
                            onClickOutside = {
                                spotlightState.dismiss()
                                repository.removeHeadNamed(uiState.name)
                            }
                        )
                    }
                }
            }
        }
    }
}
