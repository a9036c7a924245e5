/*
 * Renders a scrolling welcome page inside a ButtonOverlay whose single button calls the view
 * model's onContinueClicked, stacking a video, a title and a body text, all centred horizontally.
 * The view model comes from Hilt, and one remembered ExoPlayer is handed to VideoPlayer, whose
 * onDispose callback releases it.
 */
package app.onboarding.welcome

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.player.ResizeMode
import app.player.VideoPlayer
import app.player.rememberExoPlayer
import app.theme.ButtonColorDefaults
import app.theme.ThemeAccessor
import compose.utils.ResumeEffect
import coach.zing.fitness.feature.onboarding.welcome.WelcomeScreenViewModel
import ui.scaffold.ButtonOverlay
import ui.scaffold.setLightStatusBar

@Composable
fun WelcomeScreen(modifier: Modifier = Modifier, model: WelcomeScreenViewModel = hiltViewModel()) {
    // Kept outside the layout so the VideoPlayer below and its onDispose callback share this one
    // player.
    val player = rememberExoPlayer()
    // The block passed to ResumeEffect goes to the view model's skip handler, separate from the
    // button's continue handler.
    ResumeEffect {
        model.onSkipClicked()
    }
    setLightStatusBar (true)
    ButtonOverlay(
        Modifier.fillMaxSize(),
        backgroundColor = ThemeAccessor.colors.background,
        colors = ButtonColorDefaults.darkButtonColors,
        text = "Get Started",
        onClick = model::onContinueClicked,
    ) {
        // The caller's modifier applies to this column, not the overlay; status-bar padding comes
        // before the 24 dp side padding and scrolling, so the 72 dp top spacer starts below the
        // status bar.
        Column(modifier = modifier
            .background(ThemeAccessor.colors.background)
            .statusBarsPadding().padding(horizontal = 24.dp).verticalScroll(rememberScrollState()),
            ) {
                Spacer(modifier = Modifier.height(72.dp))
                // playWhenReady is false, so this call does not itself start playback.
                VideoPlayer(
                    modifier = Modifier.fillMaxWidth(),
                    exoPlayer = player,
                    resizeMode = ResizeMode.FixedWidth,
                    uri = "asset:///manage_subscription_gem.mp4",
                    playWhenReady = false,
                    onDispose = {
                        player.release()
                    },
                )
                Spacer(modifier = Modifier.height(40.dp))
                Text(text = "Welcome to\nNova Premium!",
                    modifier = Modifier.fillMaxWidth(),
                    color = ThemeAccessor.colors.textPrimary,
                    style = ThemeAccessor.typography.title,
                    textAlign = TextAlign.Center)
                Spacer(modifier = Modifier.height(16.dp))
                Text(text = "Your coach Nova has created a personalized fitness plan tailored to your unique profile and needs.",
                modifier = Modifier.fillMaxWidth(),
                    color = ThemeAccessor.colors.textSecondary,
                    style = ThemeAccessor.typography.body,
                    textAlign = TextAlign.Center)
            }
    }

}
