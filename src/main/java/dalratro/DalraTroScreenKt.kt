/*
 * Shows a centered waiting screen while the body scan report is compiled: a bundled video clip
 * above a subtitle and a title. Screen resume and system back presses are forwarded to
 * DalraTroViewModel, so what they do is decided there rather than here. The ExoPlayer instance is
 * created in this composable and handed to VideoPlayer, which releases it through onDispose.
 */
package dalratro

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.player.VideoPlayer
import app.player.rememberExoPlayer
import app.theme.ThemeAccessor
import compose.utils.ResumeEffect
import coach.zing.fitness.feature.body.scan.dalratro.DalraTroViewModel
import ui.scaffold.setLightStatusBar

@Composable
fun DalraTroScreen(
    modifier: Modifier = Modifier.fillMaxSize(),
    model: DalraTroViewModel = hiltViewModel()
) {
    ResumeEffect { model.onResume() }
    // While this screen is composed, system back is intercepted, so default back navigation does
    // not run and only the view model's handler reacts.
    BackHandler { model.onBackClicked() }
    // Passed to VideoPlayer below, whose onDispose calls release on this same instance when the
    // player leaves composition.
    val player = rememberExoPlayer()

    Column(
        modifier = modifier
            .background(ThemeAccessor.colors.background)
            .systemBarsPadding()
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        VideoPlayer(
            modifier = Modifier.size(width = 221.dp, height = 443.dp),
            exoPlayer = player,
            playWhenReady = true,
            // opaque black (ARGB)
            shutterColor = 0xFF000000.toInt(),
            uri = "asset:///body_scan_analyze.mp4",
            onDispose = player::release,
        )
        Text(
            "Compiling your Body Scan Report",
            modifier = Modifier.fillMaxWidth(),
            style = ThemeAccessor.typography.subtitle,
            color = ThemeAccessor.colors.subtitleText,
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(16.dp))
        Text(
            "Acme Is Analyzing Your Body\n" +
                "Data...",
            modifier = Modifier.fillMaxWidth(),
            style = ThemeAccessor.typography.title,
            color = ThemeAccessor.colors.titleText,
            textAlign = TextAlign.Center
        )
    }

    // This call runs on every composition of the screen, outside any effect, after the column
    // content is emitted.
    setLightStatusBar(true)
}
