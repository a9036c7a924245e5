/*
 * Draws the onboarding intro screen from a GetProgramViewModel, which Hilt provides by default.
 * The model's state flow drives the progress bar. Every user action goes back to the model: the
 * on-screen back arrow and the system back gesture both call onBackClicked, and the overlay button
 * calls onContinueClicked. The headline and body text are fixed English strings, not resources.
 */
package app.onboarding4

import coach.zing.fitness.R
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import ui.scaffold.ButtonOverlay
import ui.scaffold.setLightStatusBar
import app.theme.ButtonColorDefaults
import app.theme.ThemeAccessor
import app.onboarding.OnboardingProgressBar
import coach.zing.fitness.feature.onboarding.organic.GetProgramViewModel
import compose.utils.ResumeEffect

@Composable
fun GetProgramScreen(
    modifier: Modifier = Modifier.fillMaxSize(),
    model: GetProgramViewModel = hiltViewModel()
) {
    // collectAsState subscribes to the model's flow and recomposes the screen on each new value.
    // The value is read only by the progress bar below.
    val state = model.state.collectAsState()
    // Hands the model's screen-view tracking to ResumeEffect rather than calling it in the
    // composable body, which would run on every recomposition.
    ResumeEffect(model::trackScreenView)
    // Sends the system back press to the same handler as the on-screen back arrow, so both paths
    // act the same way.
    BackHandler(
        onBack = model::onBackClicked
    )
    // Runs on each composition of this screen, not once.
    setLightStatusBar(true)
    // The scrollable content in the trailing lambda goes inside ButtonOverlay, which draws the
    // "Next" button.
    ButtonOverlay(
        modifier = modifier,
        backgroundColor = ThemeAccessor.colors.background,
        colors = ButtonColorDefaults.darkButtonColors,
        text = "Next",
        onClick = model::onContinueClicked
    ) {
        // The background colour draws behind the drawable within the image's full-size bounds.
        // This fills any area the drawable leaves transparent.
        Image(
            painter = painterResource(R.drawable.get_program_background),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .background(
                    ThemeAccessor.colors.background
                )
        )
        // Padding comes before verticalScroll, so the status bar inset and side margins stay fixed
        // while the content inside them scrolls.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .padding(horizontal = 24.dp)
                .verticalScroll(rememberScrollState())
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 20.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Circular back button that shows the current indication on click
                val backModifier = Modifier
                    .clip(CircleShape)
                    .composed {
                        // LocalIndication is a composition local, so it can only be read inside
                        // composed, where a composable context exists.
                        val indication = LocalIndication.current
                        // remember keeps one interaction source across recompositions, so
                        // in-progress press state is not lost when the screen recomposes.
                        val interactionSource = remember {
                            MutableInteractionSource()
                        }
                        // clip comes before clickable, which keeps the press indication inside the
                        // circle instead of a square.
                        this.clickable(
                            interactionSource = interactionSource,
                            indication = indication,
                            onClick = model::onBackClicked
                        )
                    }
                Image(
                    painter = painterResource(R.drawable.ic_back),
                    contentDescription = null,
                    modifier = backModifier
                )
                Spacer(
                    modifier = Modifier
                        .width(24.dp)
                )
                // In a Row, children without weight are measured in order, so fillMaxWidth takes
                // the width left after the arrow and the 24dp spacer.
                OnboardingProgressBar(
                    modifier = Modifier
                        .fillMaxWidth(),
                    animated = true,
                    progress = state.value
                )
            }
            Spacer(
                modifier = Modifier
                    .height(36.dp)
            )
            // The explicit newline forces the headline onto two lines at that point, whatever the
            // screen width.
            Text(
                modifier = Modifier
                    .fillMaxWidth(),
                text = "Get Your Tailored Fitness\nProgram In 3 Minutes",
                color = ThemeAccessor.colors.text,
                style = ThemeAccessor.typography.headline
            )
            Spacer(
                modifier = Modifier
                    .height(16.dp)
            )
            Text(
                modifier = Modifier
                    .fillMaxWidth(),
                text = "Tell me a little about yourself so I can personalize a plan for your body type, fitness levels, and lifestyle.",
                color = ThemeAccessor.colors.text,
                style = ThemeAccessor.typography.body
            )
        }
    }
}
