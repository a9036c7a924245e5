/*
 * Shows the phone placement manual for the fitness test: a title, an optional square video, a
 * heading and a description, with a got-it button overlaid. The screen-level composable collects
 * the view model's state, ties onShowAngleGuide to ResumeEffect, and forwards the state's url as
 * the video source. The content composable is stateless apart from its remembered player, so
 * previews can render it without a view model. When the url is empty, the video is left out and
 * the text layout stays the same.
 */
package fitness.guide

import app.player.VideoPlayer
import app.player.rememberExoPlayer
import app.player.rememberTestExoPlayer
import app.res.ids2.StringIds
import app.theme.ThemeAccessor
import app.theme.ButtonColorDefaults
import compose.utils.ResumeEffect
import coach.zing.fitness.feature.fitnesstest.manual.FitnessTestPhonePlacementManualViewModel
import ui.scaffold.ButtonOverlay
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.material3.Text
import androidx.hilt.navigation.compose.hiltViewModel

@Composable
internal fun FitnessTestPhonePlacementManualScreen(
    model: FitnessTestPhonePlacementManualViewModel = hiltViewModel(),
) {
    val uiState by model.uiState.collectAsState()

    // Passing the callback to ResumeEffect, rather than calling it in the body, keeps it from
    // running on every recomposition.
    ResumeEffect(model::onShowAngleGuide)

    FitnessTestPhonePlacementManualContent(
        modifier = Modifier.fillMaxSize(),
        description = uiState.url,
        onGotItClicked = model::onGotIt,
    )
}

@Composable
internal fun FitnessTestPhonePlacementManualContent(
    modifier: Modifier = Modifier,
    description: String = "",
    onGotItClicked: () -> Unit,
) {
    // LocalInspectionMode is true in Compose previews and inspection tooling, where the test
    // player is used in place of the real one.
    val exoPlayer =
        if (LocalInspectionMode.current) {
            rememberTestExoPlayer()
        } else {
            rememberExoPlayer()
        }

    // The overlay draws the got-it button over the column and sends its clicks straight to
    // onGotItClicked.
    ButtonOverlay(
        backgroundColor = ThemeAccessor.colors.background,
        colors = ButtonColorDefaults.darkButtonColors,
        text = stringResource(StringIds.gotIt),
        onClick = onGotItClicked,
    ) {
        // The caller's modifier applies here, with status bar padding and 24dp horizontal insets
        // added on top.
        Column(
            modifier = modifier.statusBarsPadding().padding(horizontal = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.height(30.dp))
            Text(
                text = stringResource(StringIds.manualTitle),
                modifier = Modifier,
                style = ThemeAccessor.typography.title,
            )
            Spacer(Modifier.height(36.dp))
            // The video is only shown when a source is set
            if (description.isNotEmpty()) {
                // The player is clipped to a square with 26dp corners and starts playing as soon
                // as it is ready. The remembered player is released when this VideoPlayer leaves
                // composition.
                VideoPlayer(
                    modifier =
                        Modifier
                            .clip(RoundedCornerShape(26.dp))
                            .background(ThemeAccessor.colors.surface)
                            .fillMaxWidth()
                            .aspectRatio(1f),
                    exoPlayer = exoPlayer,
                    playWhenReady = true,
                    uri = description,
                    onDispose = { exoPlayer.release() },
                )
            }
            // The spacers of 30, 36, 40 and 16dp set the vertical rhythm, and the 40dp gap stays
            // even when the video is hidden.
            Spacer(Modifier.height(40.dp))
            Text(
                text = stringResource(StringIds.manualHeading),
                textAlign = TextAlign.Center,
                style = ThemeAccessor.typography.heading,
            )
            Spacer(Modifier.height(16.dp))
            Text(
                text = stringResource(StringIds.manualDescription),
                color = ThemeAccessor.colors.textSecondary,
                textAlign = TextAlign.Center,
                style = ThemeAccessor.typography.body,
            )
        }
    }
}
