/*
 * Renders a scrollable workout feedback form from the view model's uiState, giving each
 * FeedbackUiBlock a header and an input block wired to a view-model callback. The scroll position
 * feeds a derived boolean that fades the app bar title in and out. The title reads that alpha
 * lazily inside graphicsLayer, so the animation only redraws the title. The submit button floats
 * over the bottom of the Box, and a tall bottom spacer lets the last block scroll clear of it.
 */
package workout.feedback.ui

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.Dimensions
import app.theme.ThemeAccessor
import ui.scaffold.ZingImageButton as ImageButton
import ui.scaffold.ZingOverlayButton as OverlayButton
import ui.scaffold.setLightStatusBar
import coach.zing.fitness.feature.workout.feedback.WorkoutFeedbackViewModel
import feedback2.FeedbackItemsState
import feedback2.FeedbackUiBlock
import coach.zing.fitness.R

@Composable
fun WorkoutFeedbackScreen(
    modifier: Modifier = Modifier,
    viewModel: WorkoutFeedbackViewModel,
) {
    setLightStatusBar(false)

    // Until uiState emits, the list is empty, so the first frames show only the heading, app bar
    // and submit button.
    val items by viewModel.uiState.collectAsState(initial = FeedbackItemsState(emptyList()))
    val scrollState = rememberScrollState()
    val density = LocalDensity.current

    // The app bar title becomes visible once the content is scrolled past the app bar height.
    val threshold = with(density) { 80.dp.toPx() }
    // derivedStateOf makes readers react only when the comparison flips, not on every scrolled
    // pixel; at density 2.0 the threshold is 160px, so scrolling from 159 to 161 changes showFab
    // once.
    val showFab by remember {
        derivedStateOf { scrollState.value > threshold }
    }

    // tween() uses its default duration, and a flip mid-animation retargets from the current alpha
    // rather than restarting at 0 or 1.
    val fabAlpha by animateFloatAsState(
        targetValue = if (showFab) 1f else 0f,
        animationSpec = tween()
    )

    // Intercepting back stops the system from handling it directly; the view model decides what
    // happens instead.
    BackHandler { viewModel.onResume() }

    Box(
        modifier =
            modifier
                .background(
                    color = ThemeAccessor.colors.background,
                )
                .systemBarsPadding(),
    ) {
        // The 80dp height matches the column's top padding and the scroll threshold, so changing
        // one alone misaligns content under the bar. Passing the alpha as a lambda keeps fabAlpha
        // reads out of this composition.
        AppBar(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(80.dp),
            titleAlpha = { fabAlpha },
            onCloseClicked = viewModel::onStart,
        )
        Column(
            modifier =
                Modifier
                    .padding(top = 80.dp)
                    .padding(horizontal = 24.dp)
                    .verticalScroll(scrollState),
        ) {
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.feedback_header_how_was_workout),
                style = ThemeAccessor.typography.heading,
            )

            // Blocks carry no key, so Compose identifies them by list position; each one is
            // preceded by a 40dp gap.
            items.items.forEach { item ->
                Spacer(modifier = Modifier.height(40.dp))

                FeedbackBlock(item) {
                    // Each branch passes the block and a view-model method reference that receives
                    // that block's user input.
                    when (item) {
                        is FeedbackUiBlock.IntensityUiBlock -> FeedbackIntensityBlock(item, viewModel::onItemSelected)

                        is FeedbackUiBlock.LikeUiBlock -> FeedbackLikeBlock(item, viewModel::onLikeTypeSelected)

                        is FeedbackUiBlock.TellMoreUiBlock -> FeedbackTellMoreBlock(item, viewModel::onSecondaryItemToggled)

                        is FeedbackUiBlock.CommentUiBlock -> FeedbackCommentBlock(item, viewModel::onCommentChanged)
                    }
                }
            }
            // This spacer lets the last block scroll up past the overlay button.
            Spacer(modifier = Modifier.height(150.dp))
        }

        // Declared last in the Box, so it draws above the scrolling column.
        OverlayButton(
            title = stringResource(id = R.string.feedback_submit),
            onClick = viewModel::submitFeedback,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter),
        )
    }
}

/**
 * ColumnScope as receiver limits this to column content; the header, a 16dp gap and the caller's
 * content stack vertically.
 */
@Composable
fun ColumnScope.FeedbackBlock(
    state: FeedbackUiBlock,
    content: @Composable () -> Unit,
) {
    Text(
        text = state.header,
        modifier =
            Modifier
                .fillMaxWidth(),
        style = ThemeAccessor.typography.bodyLarge,
    )
    Spacer(modifier = Modifier.height(16.dp))
    content()
}

/**
 * The close button is pinned to the end and the title is centered. titleAlpha is called only
 * inside graphicsLayer, so alpha changes trigger a redraw, not a recomposition.
 */
@Composable
fun AppBar(
    modifier: Modifier = Modifier,
    titleAlpha: () -> Float,
    onCloseClicked: () -> Unit,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        ImageButton(
            modifier =
                Modifier
                    .padding(Dimensions.size16Dp)
                    .align(Alignment.CenterEnd),
            onClick = onCloseClicked,
        )

        Text(
            text = stringResource(id = R.string.workout_feedback_header),
            modifier =
                Modifier
                    .align(Alignment.Center)
                    .graphicsLayer { alpha = titleAlpha() },
            style = ThemeAccessor.typography.titleLarge,
        )
    }
}
