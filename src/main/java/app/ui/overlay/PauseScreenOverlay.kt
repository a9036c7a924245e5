/*
 * Renders a full-screen pause overlay for a workout: a click-absorbing backdrop whose buttons fade
 * in and out with state.isVisible. The content places a round resume button at the centre and a
 * bottom sheet holding an optional skip button and an end-workout button. All titles and
 * visibility flags come from PauseOverlayUiState, and each button only invokes the matching
 * callback supplied by the caller.
 */
package app.ui.overlay

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coach.zing.fitness.R
import app.theme.ThemeAccessor
import app.theme.ZingButton
import app.theme.ButtonColorDefaults
import app.workout8.PauseOverlayUiState

@Composable
public fun PauseScreenOverlay(
    modifier: Modifier = Modifier,
    state: PauseOverlayUiState,
    onResumeClicked: () -> Unit,
    onSkipClicked: () -> Unit,
    onEndClicked: () -> Unit
    ) {
    // The backdrop colour and click-swallowing modifiers sit outside AnimatedVisibility, so they
    // stay in effect whenever this composable is composed, even while isVisible is false and the
    // buttons have faded out; the caller's modifier is applied before them.
    Box(
        modifier = modifier
            .composed {
                // swallows clicks so they don't reach the content below
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = {}
                )
            }
            .background(ThemeAccessor.colors.overlayBackground)
    ) {

        // Only the buttons are animated, so toggling isVisible fades them without removing the
        // backdrop.
        AnimatedVisibility(
            visible = state.isVisible,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // This full-size Box supplies the BoxScope that lets the content align its pieces to
            // the centre and bottom of the whole overlay.
            Box(Modifier.fillMaxSize()) {
                PauseScreenOverlayContent(
                    state = state,
                    onResumeClicked = onResumeClicked,
                    onSkipClicked = onSkipClicked,
                    onEndClicked = onEndClicked
                )
            }
        }
    }

}

@Composable
private fun BoxScope.PauseScreenOverlayContent(
    state: PauseOverlayUiState,
    onResumeClicked: () -> Unit,
    onSkipClicked: () -> Unit,
    onEndClicked: () -> Unit
) {
    // resume
    Box(
        modifier = Modifier
            .align(Alignment.Center)
            .size(80.dp)
            .clip(RoundedCornerShape(32.dp))
            .composed {
                // Clipping before clickable keeps the LocalIndication ripple inside the 32dp
                // rounded shape of the 80dp button.
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = LocalIndication.current,
                    onClick = { onResumeClicked() }
                )
            }
            .background(ThemeAccessor.colors.surface),
        contentAlignment = Alignment.Center
    ) {
        // ContentScale.None draws the resume icon at its intrinsic size inside the 80dp box
        // instead of scaling it.
        Image(
            painter = painterResource(R.drawable.ic_resume),
            contentDescription = null,
            contentScale = ContentScale.None
        )
    }

    // control
    Column(
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 32.dp, topEnd = 32.dp))
            .background(ThemeAccessor.colors.surface)
            .padding(horizontal = 26.dp, vertical = 40.dp)
            .navigationBarsPadding()
    ) {
        // When this flag is false, the column holds only the spacer and the end button.
        if (state.isSkipButtonVisible) {
            ZingButton(
                modifier = Modifier.fillMaxWidth(),
                text = state.skipBtnTitle,
                onClick = onSkipClicked,
                contentPadding = PaddingValues(16.dp)
            )
        }
        // The spacer is emitted whether or not the skip button is shown, so a 6dp gap always sits
        // above the end button.
        Spacer(modifier = Modifier.height(6.dp))// other button
        ZingButton(
            modifier = Modifier.fillMaxWidth(),
            text = state.endWorkoutBtnTitle,
            onClick = onEndClicked,
            colors = if (state.isSkipButtonVisible) {
                // With a skip button shown, the end button takes the accent and onAccent colours;
                // without one it falls back to the dark button style.
                ButtonDefaults.buttonColors(
                    ThemeAccessor.colors.accent,
                    ThemeAccessor.colors.onAccent
                )
            } else {
                ButtonColorDefaults.darkButtonColors
            },
            contentPadding = PaddingValues(16.dp)
        )
    }
}
