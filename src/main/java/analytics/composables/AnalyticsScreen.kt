/*
 * Builds the analytics tab as one vertically scrolling column. It holds a header with an optional
 * premium badge and a settings button, a title, an unlock banner for users without premium, the
 * muscle-recovery card and the fitness-test block. AnalyticsScreen reads two state flows from the
 * Hilt-provided AnalyticsViewModel and passes every click back to it as a view-model method
 * reference, so the composables here keep no state of their own. ElmeVo draws the recovery card
 * from an ElmeVoState and lays MuscleLoading over it while loading. PremiumBadge and
 * NonPremiumBadge are the two premium prompts, and the premium field of the analytics state picks
 * which one appears.
 */
package analytics.composables

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.muscle.recovery.AnalyticsPremium
import app.muscle.recovery.ElmeVoBody
import app.muscle.recovery.ElmeVoState
import app.theme.ZingTheme as AppTheme
import app.theme.ThemeAccessor
import coach.zing.fitness.feature.analytics.AnalyticsViewModel
import coach.zing.fitness.R
import coach.zing.fitness.feature.analytics.fitnesstest.FitnessTestBlock
import coach.zing.core.compose.utils.clickable
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import compose.utils.ResumeEffect
import ui.inforow.InfoRow
import ui.inforow.InfoRowItem
import ui.scaffold.setLightStatusBar

/**
 * The default modifier supplies fillMaxSize, so a caller that passes its own modifier must add
 * sizing itself.
 */
@Composable
fun AnalyticsScreen(
    modifier: Modifier = Modifier.fillMaxSize(),
    viewModel: AnalyticsViewModel = hiltViewModel(),
) {
    setLightStatusBar(false)
    ResumeEffect(viewModel::onScreenShown)

    // collectAsState without an initial value exists only for StateFlow, so each of these reads
    // the flow's current value at once and recomposes the screen on every new emission.
    val recoveryState by viewModel.elmeVoState.collectAsState()
    val premiumState by viewModel.analyticsState.collectAsState()

    // Background is applied before the status-bar and side padding, so the colour extends under
    // the status bar while the scrolling content stays inset by both.
    Column(
        modifier = modifier
            .background(ThemeAccessor.colors.background)
            .statusBarsPadding()
            .padding(horizontal = 24.dp)
            .verticalScroll(rememberScrollState())
    ) {
        Spacer(Modifier.height(28.dp))

        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The header badge and the unlock banner below are each gated on one exact value, so
            // any premium value other than AVAILABLE hides this badge.
            if (premiumState.premium == AnalyticsPremium.AVAILABLE) {
                PremiumBadge(onClick = viewModel::onSubscriptionIconClick)
            }

            // The weighted spacer takes the leftover width, which keeps the settings image at the
            // end of the row whether or not the badge is present.
            Spacer(Modifier.weight(1f))

            Image(
                painter = painterResource(R.drawable.ic_header_action),
                contentDescription = null,
                modifier = Modifier
                    .clip(CircleShape)
                    .clickable { viewModel.onSettingsClick() }
            )
        }

        Spacer(Modifier.height(28.dp))

        Text(
            text = stringResource(R.string.analytics_title),
            style = ThemeAccessor.typography.titleLarge,
            modifier = Modifier
        )

        // Only NOT_AVAILABLE shows the unlock banner, with 24 dp above and below it. Every other
        // value falls to the else branch and gets a single 32 dp gap instead.
        if (premiumState.premium == AnalyticsPremium.NOT_AVAILABLE) {
            Spacer(Modifier.height(24.dp))

            NonPremiumBadge(onClick = viewModel::onUnlockPremiumClick)

            Spacer(Modifier.height(24.dp))
        } else {
            Spacer(Modifier.height(32.dp))
        }

        Text(
            text = stringResource(R.string.analytics_muscle_recovery),
            style = ThemeAccessor.typography.headline,
            modifier = Modifier
        )

        Spacer(Modifier.height(16.dp))

        // The same handler serves taps on the whole card and on its fresh-muscles row.
        ElmeVo(
            state = recoveryState,
            onClick = viewModel::onElmeVoClick,
            modifier = Modifier.fillMaxWidth()
        )

        Spacer(Modifier.height(40.dp))

        Text(
            text = stringResource(R.string.analytics_fitness_test),
            style = ThemeAccessor.typography.headline,
            modifier = Modifier
        )

        Spacer(Modifier.height(24.dp))

        FitnessTestBlock(
            modifier = Modifier.fillMaxWidth(),
        )

        Spacer(Modifier.height(200.dp))
    }
}

@Composable
private fun MuscleLoading(modifier: Modifier = Modifier) {
    // Surface colour at 0.88 alpha lets the card content show faintly through the loading overlay.
    Column(
        modifier = modifier
            .background(
                ThemeAccessor.colors.surface.copy(alpha = 0.88f),
                RoundedCornerShape(24.dp)
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CircularProgressIndicator(
            color = ThemeAccessor.colors.primary,
            modifier = Modifier.size(36.dp)
        )

        Spacer(Modifier.height(46.dp))
        Text(
            text = "Analyzing muscle recovery",
            style = ThemeAccessor.typography.body
        )
    }
}

@Composable
fun ElmeVo(
    modifier: Modifier = Modifier,
    state: ElmeVoState,
    onClick: () -> Unit,
) {
    // IntrinsicSize.Min takes the box height from its content column, so the loading overlay's
    // fillMaxSize matches the card instead of stretching to the incoming constraints. Padding
    // comes after background and clickable, so the rounded background and the tap area also cover
    // the padding, while the children sit inside it.
    Box(
        modifier = modifier
            .height(IntrinsicSize.Min)
            .background(ThemeAccessor.colors.surface, RoundedCornerShape(24.dp))
            .clickable(showIndication = false, onClick = onClick)
            .padding(horizontal = 24.dp)
            .padding(top = 24.dp, bottom = 16.dp)
    ) {
        Column(modifier = Modifier) {
            // Negative day counts show as a dash, and zero or more show as the number. For
            // example, 3 gives "3 DAYS SINCE YOUR LAST WORKOUT" and -1 gives "— DAYS SINCE YOUR
            // LAST WORKOUT", because uppercase runs on the whole interpolated string.
            Text(
                text = "${state.daysSinceLastWorkout.takeIf { it >= 0 } ?: "—"} Days Since Your Last Workout".uppercase(),
                style = ThemeAccessor.typography.caption,
                modifier = Modifier.fillMaxWidth(),
                color = ThemeAccessor.colors.secondaryText,
                textAlign = TextAlign.Center
            )

            Spacer(Modifier.height(24.dp))

            // Crossfade compares muscleData by equality, so the body fades only when a different
            // value arrives, not on every recomposition of the card.
            Crossfade(
                targetState = state.muscleData,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                label = "Muscle Recovery"
            ) { muscles ->
                ElmeVoBody(muscles)
            }

            Spacer(Modifier.height(24.dp))

            // Recovery scale: gradient bar with a gradient border
            Box(
                modifier = Modifier
                    .height(8.dp)
                    .fillMaxWidth()
                    .background(
                        Brush.horizontalGradient(
                            listOf(Color(0xFF5177EB), Color(0xFFA3B8F5), Color(0xFFD1E3FD))
                        ),
                        RoundedCornerShape(4.dp)
                    )
                    .border(
                        1.dp,
                        Brush.horizontalGradient(listOf(Color(0xFF194CE5), Color(0xFF4F535E))),
                        RoundedCornerShape(10.dp)
                    )
            )
            Spacer(Modifier.height(4.dp))
            // Three equally weighted labels each take a third of the width. Start, center and end
            // alignment put 0% at the left edge, 50% in the middle and 100% at the right edge,
            // under the bar.
            Row(modifier = Modifier.fillMaxWidth()) {
                Text(
                    text = "0%",
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.Start,
                    style = ThemeAccessor.typography.label
                )
                Text(
                    text = "50%",
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.Center,
                    style = ThemeAccessor.typography.label
                )
                Text(
                    text = "100%",
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.End,
                    style = ThemeAccessor.typography.label
                )
            }

            Spacer(Modifier.height(24.dp))

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(ThemeAccessor.colors.divider)
            )
            Spacer(Modifier.height(8.dp))
            // This row reuses the card's onClick, so a tap here has the same effect as a tap
            // anywhere else on the card. The count is shown through toString with no formatting.
            InfoRow(
                item = InfoRowItem(
                    title = "Fresh Muscle Groups",
                    value = state.freshMusclesCount.toString(),
                    showChevron = true
                ),
                color = Color.Gray,
                onClick = onClick
            )
        }

        // Loading overlay drawn over the card content
        Crossfade(
            targetState = state.isLoading,
            label = "Muscle Recovery Loading"
        ) { isLoading ->
            if (isLoading) {
                // The overlay fills only the box's padded content area, so the card's own padding
                // stays visible around it. When isLoading turns false, the crossfade fades the
                // overlay out and leaves nothing drawn.
                MuscleLoading(
                    Modifier
                        .align(Alignment.Center)
                        .fillMaxSize()
                )
            }
        }
    }
}

@Composable
fun NonPremiumBadge(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // Clip comes first, so the background and the clickable are both bounded by the rounded pill.
    // Padding after clickable keeps the whole pill tappable, padding included.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(24.dp))
            .background(ThemeAccessor.colors.premiumBadge)
            .clickable(onClick = onClick)
            .padding(horizontal = 24.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.ic_premium_lock),
            contentDescription = null,
            modifier = Modifier
        )
        Spacer(Modifier.width(10.dp))
        Text(
            text = "Unlock Acme Premium",
            modifier = Modifier.weight(1f),
            style = ThemeAccessor.typography.body
        )
    }
}

@Composable
fun PremiumBadge(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    AppTheme {
        // The composition loads asynchronously and stays null until it is ready, and
        // LottieAnimation draws nothing until then.
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.premium_badge))

        // The Box stacks the fixed 116 by 32 dp background image and the row on top of it, both
        // anchored at the top start corner.
        Box(modifier = modifier.clickable(showIndication = false, onClick = onClick)) {
            Image(
                painter = painterResource(R.drawable.bg_premium_badge),
                contentDescription = null,
                modifier = Modifier
                    .width(116.dp)
                    .height(32.dp),
                contentScale = ContentScale.FillWidth
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                Spacer(Modifier.width(12.dp))
                // IterateForever loops the animation for as long as the badge stays in
                // composition.
                LottieAnimation(
                    composition = composition,
                    modifier = Modifier.size(30.dp),
                    iterations = LottieConstants.IterateForever
                )
                Spacer(Modifier.width(2.dp))
                Text(text = "PREMIUM", modifier = Modifier, style = ThemeAccessor.typography.caption)
            }
        }
    }
}
