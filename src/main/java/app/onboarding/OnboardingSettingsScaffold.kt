/*
 * Lays out an onboarding step as one scrolling column: an optional back button and progress bar in
 * a 40 dp row, a 36 dp gap, the title if it is not empty, a spinner while loading, then the
 * caller's content. OnboardingProgressBar clamps its input and fills a track in proportion,
 * animating by default.
 */
package app.onboarding

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.ThemeAccessor

/**
 * Frame of the onboarding steps: a top row with the back button and the step progress, the title,
 * then the step's content, all scrolling together. While isLoading, a spinner stands between the
 * title and the content.
 */
@Composable
fun OnboardingSettingsScaffold(
    modifier: Modifier = Modifier,
    title: String,
    progress: Float,
    showBackButton: Boolean = true,
    showProgress: Boolean = true,
    isLoading: Boolean = false,
    backgroundColor: Color = ThemeAccessor.colors.background,
    onBack: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Background comes before statusBarsPadding so it also paints the status bar area.
    // verticalScroll comes last so the 24 dp side padding stays fixed while everything inside
    // scrolls, content included, and content is therefore measured without a screen-height bound.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(backgroundColor)
            .statusBarsPadding()
            .padding(horizontal = 24.dp)
            .verticalScroll(rememberScrollState()),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 20.dp)
                .height(40.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Without the back button, the progress bar starts at the left padding with no 24 dp
            // gap.
            if (showBackButton) {
                Image(
                    painter = painterResource(DrawableRes.ic_back),
                    contentDescription = null,
                    modifier = Modifier
                        .clip(CircleShape)
                        .composed {
                            // composed lets remember run inside the modifier, and the ripple from
                            // LocalIndication is bounded by the circle clip applied before it.
                            val indication = LocalIndication.current
                            val interactionSource = remember { MutableInteractionSource() }
                            clickable(
                                interactionSource = interactionSource,
                                indication = indication,
                                onClick = onBack,
                            )
                        },
                )
                Spacer(Modifier.width(24.dp))
            }
            if (showProgress) {
                // fillMaxWidth here takes only the width the Row has left after the button and
                // spacer.
                OnboardingProgressBar(
                    modifier = Modifier.fillMaxWidth(),
                    animated = true,
                    progress = progress,
                )
            }
        }
        Spacer(Modifier.height(36.dp))
        // An empty title drops both the text and its 24 dp spacer, so the spinner or content sits
        // 36 dp below the top row.
        if (title.isNotEmpty()) {
            Text(
                text = title,
                style = ThemeAccessor.typography.headlineLarge,
                color = ThemeAccessor.colors.textPrimary,
            )
            Spacer(Modifier.height(24.dp))
        }
        // The spinner is added above the content, not in its place, so content stays composed and
        // visible while loading.
        if (isLoading) {
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(
                    modifier = Modifier.size(32.dp),
                    color = ThemeAccessor.colors.progressIndicator,
                )
            }
        }
        content()
    }
}

/**
 * The share of the onboarding done, as a filled track; progress is kept within 0..1. Animated, it
 * moves to a new value instead of jumping.
 */
@Composable
fun OnboardingProgressBar(
    modifier: Modifier = Modifier,
    animated: Boolean = true,
    progress: Float,
) {
    // A progress of 1.3 shows as a full bar and -0.2 as an empty one.
    val target = progress.coerceIn(0f, 1f)
    // Called whether or not animated is set. With animation off, a move from 0.25 to 0.5 jumps at
    // once instead of sliding.
    val shown by animateFloatAsState(targetValue = target, label = "onboarding progress")
    val fraction = if (animated) shown else target
    // A 2 dp corner on a 4 dp track rounds each end fully. The clip also cuts the fill, so the
    // fill's left end is rounded and its right end square until it reaches the track's end.
    Box(
        modifier = modifier
            .height(4.dp)
            .clip(RoundedCornerShape(2.dp))
            .background(ThemeAccessor.colors.progressTrack),
    ) {
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(fraction)
                .background(ThemeAccessor.colors.progressIndicator),
        )
    }
}
