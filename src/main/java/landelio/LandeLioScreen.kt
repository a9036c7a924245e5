/*
 * Shows a rest screen with a large duration number, a rest label and a segmented progress bar over
 * a background image. LandeLioScreen collects the view model's state flow, calls onStart when the
 * screen resumes and stopTimer when it pauses, and passes each new LandeLioState to
 * LandeLioContent for drawing. FitnessTestProgress paints the bar on a Canvas from two counts and
 * keeps no state of its own.
 */
package landelio

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import coach.zing.fitness.feature.fitnesstest.rest.LandeLioScreenViewModel
import compose.utils.PauseEffect
import compose.utils.ResumeEffect
import utils.dpToPx
import coach.zing.fitness.R
import coach.zing.fitness.R as StringsR
import app.theme.ThemeAccessor
import fitnesstest.toolbar.ZingFitnessTestToolbar as FitnessTestToolbar

@Composable
fun FitnessTestProgress(
    modifier: Modifier = Modifier,
    filledCount: Int,
    totalCount: Int,
) {
    val colors = ThemeAccessor.colors
    val upcomingColor = colors.primary.copy(alpha = 0.24f)
    val separatorColor = colors.primary.copy(alpha = 0.04f)
    // The filled color is a fixed ARGB value, not a theme color, so it stays the same when the
    // theme changes.
    val filledColor = Color(4290178400L)
    val emptyColor = colors.primary
    val segmentGap = 4.dp.dpToPx()
    val outlineGap = 2.dp.dpToPx()
    val outlineWidth = 1.dp.dpToPx()

    Canvas(
        modifier = modifier
            .fillMaxWidth()
            .height(4.dp),
    ) {
        val totalWidth = size.width
        val gapTotal = segmentGap * totalCount
        val outlineTotal = outlineGap * 2 * totalCount
        // Segments share the width left after gaps and outlines are set aside. With 400px width,
        // five steps, 8px gaps and 4px outlines: (400 - 40 - 40) / 5 = 64px each. With zero
        // steps, nothing is drawn.
        val segmentWidth = (totalWidth - gapTotal - outlineTotal) / totalCount
        var x = 0f
        repeat(totalCount) { index ->
            val isFilled = index < filledCount
            // Steps before filledCount are filled, the step at filledCount uses full primary and
            // later steps use the faded color. With filledCount 2 and totalCount 5, steps 0 and 1
            // are filled, step 2 is current and steps 3 and 4 are faded.
            val segmentColor = when {
                isFilled -> filledColor
                index == filledCount -> emptyColor
                else -> upcomingColor
            }
            drawRoundRect(
                color = segmentColor,
                topLeft = Offset(x, 0f),
                size = Size(segmentWidth, size.height),
            )
            x += segmentWidth + outlineGap
            // Rounded separator drawn after each segment
            drawRoundRect(
                color = separatorColor,
                topLeft = Offset(x, 0f),
                size = Size(segmentGap, size.height),
                cornerRadius = CornerRadius(outlineWidth, outlineWidth),
            )
            // Each step moves x by segmentWidth + segmentGap + 2 × outlineGap. That is exactly the
            // share the width formula sets aside per step, so the last separator ends at the full
            // canvas width.
            x += segmentGap + outlineGap
        }
    }
}

@Composable
fun LandeLioContent(
    modifier: Modifier = Modifier,
    state: LandeLioState,
) {
    Box(
        modifier = modifier,
    ) {
        // Box draws its children in order, so the image lies beneath the toolbar and the centered
        // column.
        Image(
            painter = painterResource(R.drawable.bg_fitness_exercise_1),
            contentDescription = null,
        )

        // The status bar inset is applied before the 20dp top padding, so that gap is measured
        // below the status bar rather than from the screen edge.
        FitnessTestToolbar(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .align(Alignment.TopCenter)
                .statusBarsPadding()
                .padding(top = 20.dp),
            title = "",
        )

        Column(
            modifier = Modifier
                .align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The duration is shown through toString, with no formatting or units.
            Text(
                text = state.duration.toString(),
                fontSize = 160.sp,
                lineHeight = 200.sp,
                style = ThemeAccessor.typography.headline,
            )
            Text(
                text = stringResource(StringsR.string.fitness_test_rest),
                style = ThemeAccessor.typography.headline,
            )
            Spacer(modifier = Modifier.height(80.dp))
            // state.index sets how many segments are filled and which one is highlighted, and
            // state.last sets how many segments exist. A last of zero draws an empty bar.
            FitnessTestProgress(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(4.dp)
                    .padding(horizontal = 24.dp),
                filledCount = state.index,
                totalCount = state.last,
            )
        }
    }
}

@Composable
fun LandeLioScreen(
    modifier: Modifier = Modifier,
    model: LandeLioScreenViewModel = hiltViewModel(),
) {
    // collectAsState recomposes this screen on every emitted state, and state.value is read below
    // so the content always reflects the latest one.
    val state: State<LandeLioState> = model.state.collectAsState()

    // Both lifecycle hooks are registered together, so whatever onStart begins on resume is paired
    // with stopTimer on pause and is started again on the next resume.
    ResumeEffect(model::onStart)
    PauseEffect(model::stopTimer)

    LandeLioContent(
        modifier = modifier,
        state = state.value,
    )
}
