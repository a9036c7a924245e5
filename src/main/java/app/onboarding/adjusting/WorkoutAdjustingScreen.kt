/*
 * Shows an onboarding screen where labelled progress bars fill over time and user review cards
 * scroll sideways beneath them. The screen collects the view model's state and draws one
 * ProgressBlock per adjustment. When a bar reaches 100% it reports its index back to the model.
 * Which bars are started comes only from that state, so the model decides the order in which bars
 * run. Once reviews exist, a counter line and a self-advancing row of UserReview cards appear, and
 * GradientLinearProgressIndicator paints each bar with a gradient stretched over only its filled
 * part.
 */
package app.onboarding.adjusting

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.onboarding.DrawableRes
import app.onboarding.OnboardingSettingsScaffold
import app.theme.ThemeAccessor
import coach.zing.fitness.feature.onboarding.adjusting.WorkoutAdjustingViewModel
import compose.utils.ResumeEffect
import compose.utils.fillWidthOfParent
import fitness.ui.state.UserReviewUiState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.delay
import ui.scaffold.setLightStatusBar
import kotlin.math.roundToInt

@Composable
fun WorkoutAdjustingScreen(
    modifier: Modifier = Modifier.fillMaxSize(),
    model: WorkoutAdjustingViewModel = hiltViewModel()
) {
    setLightStatusBar(false)
    // collectAsState yields a State whose value is read throughout the content, so every new
    // emission recomposes the bars and the review section.
    val state = model.state.collectAsState()
    // The system back gesture and the scaffold's back button both route to the same
    // model.navigateBack() call.
    BackHandler {
        model.navigateBack()
    }
    ResumeEffect {
        model.trackAdjustingView()
    }
    // The loading flag follows the review list, not the adjustments: it stays true while reviews
    // are empty. Each bar's onFinished passes its position in the adjustments list to
    // selectProgress.
    OnboardingSettingsScaffold(
        modifier = modifier,
        title = "Adjusting workout program to your fitness profile",
        progress = state.value.progress,
        isLoading = state.value.reviews.isEmpty(),
        showBackButton = true,
        onBack = { model.navigateBack() },
        content = {
            Spacer(Modifier.height(24.dp))
            state.value.adjustments.forEachIndexed { index, adjustment ->
                ProgressBlock(
                    label = adjustment.title,
                    duration = adjustment.duration,
                    started = adjustment.isStarted,
                    onFinished = { model.selectProgress(index) })
                Spacer(Modifier.height(24.dp))
            }
            if (state.value.reviews.isNotEmpty()) {
                Spacer(Modifier.height(16.dp))
                Text(
                    "Trusted by 98,425 users",
                    color = ThemeAccessor.colors.onSurface,
                    style = ThemeAccessor.typography.labelLarge
                )
                Spacer(Modifier.height(24.dp))
            }
            if (state.value.reviews.isNotEmpty()) {
                // UserReviewRow is only reached with a non-empty list, which its scroll loop needs
                // because it takes the index modulo the list size.
                UserReviewRow(state.value.reviews)
            }
            Spacer(Modifier.height(100.dp))
        }
    )
}

@Composable
private fun ColumnScope.ProgressBlock(
    label: String,
    duration: Int,
    started: Boolean,
    onFinished: () -> Unit = {}
) {
    // The Animatable is remembered per block, so its fill survives recomposition; it starts at 0
    // and is only ever driven toward 1.
    val progress = remember { Animatable(0f) }

    // Keyed on started, so the fill begins when the flag turns true and runs for duration
    // milliseconds; a block that is never started stays at 0%.
    LaunchedEffect(started) {
        if (started) {
            progress.animateTo(1f, tween(durationMillis = duration))
        }
    }
    // Keyed on the animated value, this effect restarts on every animation frame and calls
    // onFinished when the value lands on 1f, where animateTo ends.
    LaunchedEffect(progress.value) {
        if (progress.value == 1f) {
            onFinished()
        }
    }

    // Label and percentage use the same rule: full-contrast colour once started, the variant
    // colour before.
    val labelColor = if (started) {
        ThemeAccessor.colors.onSurface
    } else {
        ThemeAccessor.colors.onSurfaceVariant
    }

    val progressTextColor = if (started) {
        ThemeAccessor.colors.onSurface
    } else {
        ThemeAccessor.colors.onSurfaceVariant
    }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start
    ) {
        Text(label, color = labelColor, style = ThemeAccessor.typography.bodyLarge)
        Spacer(Modifier.weight(1f))
        // The fraction is scaled and rounded, e.g. 0.456 becomes 45.6 and shows as 46%.
        Text(
            modifier = Modifier,
            text = "${(progress.value * 100).roundToInt()}%",
            color = progressTextColor,
            style = ThemeAccessor.typography.bodyLarge
        )
    }
    Spacer(Modifier.height(16.dp))
    GradientLinearProgressIndicator(
        modifier = Modifier
            .fillMaxWidth()
            .height(4.dp),
        progress = progress.value
    )
}

@Composable
fun GradientLinearProgressIndicator(
    modifier: Modifier = Modifier,
    progress: Float
) {
    val backgroundColor = ThemeAccessor.colors.surface
    // The colour stops are constant, so they are built once and reused across recompositions.
    val progressBrush = remember {
        listOf(
            Color(0xFF000000),
            Color(0xFF00DB5B),
            Color(0xFFD8FF66)
        )
    }
    // The track is drawn first across the full width, then the fill is drawn over its left part.
    Canvas(modifier = modifier) {
        drawLine(
            color = backgroundColor,
            start = Offset(0f, 0f),
            end = Offset(size.width, 0f),
            strokeWidth = size.height,
            cap = StrokeCap.Butt
        )
        // Example: progress 0.5 on a 300 px canvas gives 150 px. The gradient also ends at 150 px,
        // so its whole colour range always spans just the filled length.
        val progressWidth = progress * size.width
        // At zero progress no fill is drawn, which avoids a gradient whose start and end points
        // coincide.
        if (progressWidth > 0f) {
            drawLine(
                brush = Brush.linearGradient(
                    colors = progressBrush,
                    start = Offset(0f, 0f),
                    end = Offset(progressWidth, 0f)
                ),
                start = Offset(0f, 0f),
                end = Offset(progressWidth, 0f),
                strokeWidth = size.height,
                cap = StrokeCap.Butt
            )
        }
    }
}

@Composable
fun UserReview(
    modifier: Modifier = Modifier,
    backgroundColor: Color = ThemeAccessor.colors.surface,
    badge: Int = DrawableRes.reviewBadge,
    user: UserReviewUiState
) {
    // Clipping comes before background so the rounded shape cuts the surface colour; padding comes
    // after, so it sits inside the card.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(16.dp))
            .background(backgroundColor)
            .padding(24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(painter = painterResource(user.image), contentDescription = null)
            Spacer(Modifier.width(8.dp))
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.SpaceBetween
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        user.name,
                        color = ThemeAccessor.colors.onSurface,
                        style = ThemeAccessor.typography.titleMedium
                    )
                    // A badge id of 0 hides the badge and its spacer, so painterResource is never
                    // asked for resource 0.
                    if (badge != 0) {
                        Spacer(Modifier.width(4.dp))
                        Image(painterResource(badge), null)
                    }
                }
                Text(
                    user.trainingPeriod,
                    color = ThemeAccessor.colors.onSurfaceVariant,
                    style = ThemeAccessor.typography.bodyMedium
                )
            }
        }
        Spacer(Modifier.height(8.dp))
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = user.description,
            color = ThemeAccessor.colors.onSurface,
            style = ThemeAccessor.typography.titleMedium
        )
        // An empty reviewSource drops both its spacer and its text line.
        if (user.reviewSource.isNotEmpty()) {
            Spacer(Modifier.height(4.dp))
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = user.reviewSource,
                color = ThemeAccessor.colors.onSurfaceVariant,
                style = ThemeAccessor.typography.bodyMedium
            )
        }
    }
}

@Composable
private fun UserReviewRow(reviews: ImmutableList<UserReviewUiState>) {
    val listState = rememberLazyListState()
    // Auto-scrolls through the reviews once, stopping after wrapping back to the first one.
    LaunchedEffect(Unit) {
        // Trace with three reviews: after 4 s it scrolls to 1, after 8 s to 2, after 12 s to 0 and
        // stops. With one review, (0 + 1) % 1 is 0, so it scrolls once to 0 after 4 s and ends.
        var index = 0
        while (true) {
            delay(4000)
            index = (index + 1) % reviews.size
            listState.animateScrollToItem(index)
            if (index == 0) break
        }
    }
    // Card width is taken from the screen width, not the row's width. For example, a 360 dp screen
    // divided by the factor below gives cards of about 252 dp.
    val width = LocalConfiguration.current.screenWidthDp.dp
    LazyRow(
        Modifier.fillWidthOfParent(24f),
        listState,
        contentPadding = PaddingValues(horizontal = 24.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Items are keyed by name, and LazyRow requires unique keys, so each review in the list
        // needs a distinct name.
        items(
            count = reviews.size,
            key = { reviews[it].name },
            contentType = { null },
            itemContent = {
                UserReview(
                    modifier = Modifier.width(width / 1.4285714286f),
                    user = reviews[it]
                )
            }
        )
    }
}
