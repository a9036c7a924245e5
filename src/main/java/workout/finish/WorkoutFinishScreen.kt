/*
 * Shows the workout finish as a full-screen video with a two-part headline over it. State comes
 * from the view model's uiState flow. Once that state reports isStarted, the local contentVisible
 * flag flips and drives both the opacity and the horizontal slide of the two text halves, which
 * enter from opposite screen edges.
 */
package workout.finish

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.player.WorkoutVideoPlayer
import app.theme.ThemeAccessor
import coach.zing.fitness.presentation.finish.WorkoutFinishViewModel
import ui.scaffold.setLightStatusBar

@Composable
fun WorkoutFinishScreen(
    modifier: Modifier,
    viewModel: WorkoutFinishViewModel,
) {
    setLightStatusBar(lightStatusBar = false)
    // The default initial value means the first frames have empty texts, no video and isStarted
    // false until the flow emits.
    val uiState by viewModel.uiState.collectAsState(WorkoutFinishUiState())
    var contentVisible by remember { mutableStateOf(false) }
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    // translationX in graphicsLayer is in pixels, so the dp width is converted; for example, 360dp
    // at density 2.0 gives 720px.
    val screenWidthPx = with(LocalDensity.current) { screenWidth.toPx() }
    // Both halves of the text start one screen width off the edges and slide in
    val leftOffset by animateFloatAsState(
        targetValue = if (contentVisible) 0f else -screenWidthPx,
        animationSpec = tween(durationMillis = 300, delayMillis = 500),
    )
    val rightOffset by animateFloatAsState(
        targetValue = if (contentVisible) 0f else screenWidthPx,
        animationSpec = tween(durationMillis = 300, delayMillis = 500),
    )
    // contentVisible is only ever set to true here, so the text stays shown even if a later state
    // has isStarted false.
    if (uiState.isStarted){
        contentVisible = true
    }
    Box(modifier = modifier) {
        // With an empty URL no player is composed at all; when one is shown, playback starts only
        // once videoReady.isReady is true, which the mapper also ties to visibility.
        if (uiState.videoUrl.isNotEmpty()) {
            WorkoutVideoPlayer(
                modifier = Modifier.fillMaxSize(),
                visible = true,
                playWhenReady = uiState.videoReady.isReady,
                url = uiState.videoUrl,
                thumbnailUrl = uiState.videoReady.thumbnail.orEmpty()
            )
        }
        Column(modifier = Modifier
            .align(Alignment.BottomCenter)
            .navigationBarsPadding()
            .padding(64.dp)) {
            Text(
                text = uiState.leftText,
                modifier = Modifier
                    .fillMaxWidth()
                    .graphicsLayer {
                        // Opacity switches at once rather than animating; during the 500 ms delay
                        // the text is still a full screen width away, so it appears only by
                        // sliding in.
                        alpha = if (contentVisible) 1.0f else 0f
                        translationX = leftOffset
                    },
                style = ThemeAccessor.typography.headline,
                textAlign = TextAlign.Start
            )
            Text(
                text = uiState.rightText,
                modifier = Modifier
                    .fillMaxWidth()
                    .graphicsLayer {
                        alpha = if (contentVisible) 1.0f else 0f
                        // Mirrors the left half: a positive offset starts this half beyond the
                        // right edge.
                        translationX = rightOffset
                    },
                style = ThemeAccessor.typography.headline,
                textAlign = TextAlign.End
            )
        }

    }
}
