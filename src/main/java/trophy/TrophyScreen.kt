/*
 * Draws a full-screen trophy page from the view model's UI state. It shows a header with badge
 * progress and a close button, a trophy image with a caption, fixed habit texts and the goal, and
 * a horizontal row of weekly badges, with confetti drawn on top when there are particles. State is
 * collected from uiState, and the badge row animates to state.scrollPosition whenever that value
 * changes. The back button and the close icon both report to the view model, and screen-view
 * tracking is handed to ResumeEffect. TrophyCaption and WeekBadge are private helpers that
 * TrophyScreen composes.
 */
package trophy

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.theme.ThemeAccessor
import app.theme.ZingFontFamily as DisplayFontFamily
import compose.utils.ResumeEffect
import compose.utils.fillWidthOfParent
import confetti.Confetti
import core.CoreDrawables
import coach.zing.fitness.presentation.trophy.TrophyScreenViewModel
import kotlinx.coroutines.delay
import java.util.Locale

/**
 * Pill-shaped label. The rounded background is applied before the padding, so the surface colour
 * also fills the 12dp by 3dp padding around the text.
 */
@Composable
private fun TrophyCaption(modifier: Modifier = Modifier, text: String) {
    Text(
        text = text,
        modifier = modifier
            .background(ThemeAccessor.colors.surface, RoundedCornerShape(16.dp))
            .padding(horizontal = 12.dp, vertical = 3.dp),
        color = ThemeAccessor.colors.onSurface,
        style = ThemeAccessor.typography.caption,
    )
}

@Composable
fun TrophyScreen(modifier: Modifier = Modifier.fillMaxSize(), model: TrophyScreenViewModel = hiltViewModel()) {
    // Until uiState first emits, the screen renders a default TrophyUiState, so every field read
    // below needs a usable default.
    val state by model.uiState.collectAsState(TrophyUiState())
    // The trophy image height is one third of the screen height in dp. For example, an 840dp tall
    // screen gives a 280dp image.
    val headerHeight = LocalConfiguration.current.screenHeightDp.dp / 3
    val badgeState = state.badgeState
    val listState = rememberLazyListState()
    // Scroll the badge row to the current position after a short delay
    LaunchedEffect(state.scrollPosition) {
        // Keyed on scrollPosition, so a new position cancels a scroll still waiting or running and
        // starts the 200 ms wait again before animating to the new index.
        delay(200)
        listState.animateScrollToItem(state.scrollPosition)
    }
    // trackScreenViewed is passed as a function reference, so ResumeEffect decides when it runs
    // rather than composition.
    ResumeEffect(model::trackScreenViewed)
    // Intercepts the system back press and routes it to the view model instead of the default back
    // behaviour.
    BackHandler(onBack = model::onBackClicked)
    // Children stack in declaration order: the background image at the bottom, the content column
    // above it, and confetti drawn over everything.
    Box(modifier) {
        Image(
            painter = painterResource(DrawableIds.trophyBackground),
            modifier = Modifier,
            contentDescription = null,
        )
        Column(
            Modifier
                .padding(start = 24.dp, top = 20.dp, end = 24.dp, bottom = 0.dp)
                .statusBarsPadding(),
        ) {
            Row(Modifier.fillMaxWidth()) {
                // Progress is shown only when badgeState is non-null. The weighted Spacer still
                // pushes the close icon to the end of the row when it is absent.
                badgeState?.also {
                    TrophyBadgeProgress(modifier = Modifier.padding(top = 4.dp), badgeState = it)
                }
                Spacer(modifier = Modifier.weight(1f))
                // Clipping to a circle before adding clickable keeps the press indication inside a
                // circle.
                Image(
                    painter = painterResource(CoreDrawables.icClose),
                    modifier = Modifier
                        .clip(CircleShape)
                        .composed {
                            // Clickable with the current indication and a remembered interaction source
                            val indication = LocalIndication.current
                            // composed gives this modifier its own composition scope, so the
                            // interaction source is remembered across recompositions rather than
                            // recreated on each one.
                            val interactionSource = remember { MutableInteractionSource() }
                            clickable(
                                interactionSource = interactionSource,
                                indication = indication,
                            ) { model.onCloseClicked() }
                        },
                    contentDescription = null,
                )
            }
            Spacer(modifier = Modifier.height(24.dp))
            Box(
                Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center,
            ) {
                // An id of 0 is treated as having no trophy image, so painterResource is never
                // called with it.
                if (state.trophyImage != 0) {
                    Image(
                        painter = painterResource(id = state.trophyImage),
                        modifier = Modifier.height(headerHeight),
                        contentDescription = null,
                    )
                }
                // This column overlaps the centred trophy image. It is pinned to the top-start
                // corner and moved down 18dp.
                Column(
                    Modifier
                        .align(Alignment.TopStart)
                        .padding(top = 18.dp),
                ) {
                    Text(
                        style = ThemeAccessor.typography.body,
                        modifier = Modifier,
                        text = state.caption,
                    )
                    Spacer(modifier = Modifier.height(10.dp))
                    Image(
                        painter = painterResource(DrawableIds.captionDecoration),
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        contentDescription = null
                    )
                }
            }
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
            ) {
                // The fixed label and the goal caption sit side by side, centred as a pair with a
                // 4dp gap.
                TrophyCaption(text = "2024 Resolution")
                Spacer(modifier = Modifier.width(4.dp))
                TrophyCaption(text = state.goal)
            }
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = "New Year Habit",
                modifier = Modifier.fillMaxWidth(),
                color = ThemeAccessor.colors.onBackground,
                fontFamily = DisplayFontFamily,
                textAlign = TextAlign.Center,
                style = ThemeAccessor.typography.headline,
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = "Form a fitness habit by completing 4 workouts in 4 weeks.",
                modifier = Modifier.fillMaxWidth(),
                color = ThemeAccessor.colors.onBackground,
                textAlign = TextAlign.Center,
                style = ThemeAccessor.typography.body,
            )
            Spacer(modifier = Modifier.height(24.dp))
            Text(
                text = "Weekly badges".uppercase(Locale.ROOT),
                modifier = Modifier,
                color = ThemeAccessor.colors.muted,
                style = ThemeAccessor.typography.label,
            )
            Spacer(modifier = Modifier.height(16.dp))
            // contentPadding insets the first and last badges by 16dp while still letting items
            // scroll to the edges. listState is the same state that the LaunchedEffect scrolls.
            LazyRow(
                modifier = Modifier.fillWidthOfParent(24f),
                state = listState,
                contentPadding = PaddingValues(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // The items have no keys, so the scroll index in state.scrollPosition refers
                // directly to a position in weeklyBadges.
                items(state.weeklyBadges) {
                    WeekBadge(modifier = Modifier, badge = it)
                }
            }
        }
        // Confetti is composed only when there are particles. The 1.5 scale applies around the
        // layer's centre, so it draws beyond the Box bounds on every side.
        if (state.confettiParticles.isNotEmpty()) {
            Confetti(
                particles = state.confettiParticles,
                modifier = Modifier
                    .fillMaxSize()
                    .graphicsLayer {
                        scaleX = 1.5f
                        scaleY = 1.5f
                    },
            )
        }
    }
}

/**
 * A single weekly badge card: icon, title, period and caption stacked vertically inside a rounded
 * outline.
 */
@Composable
private fun WeekBadge(modifier: Modifier = Modifier, badge: TrophyWeekBadgeUiState) {
    // Modifier order matters here. The outline is drawn first, a filled background is added only
    // for completed badges, and the padding comes last so both sit outside the content area. The
    // empty Modifier branch leaves the chain unchanged.
    Column(
        modifier
            .border(2.dp, ThemeAccessor.colors.outline, RoundedCornerShape(16.dp))
            .then(
                if (badge.isCompleted) Modifier.background(ThemeAccessor.colors.surfaceVariant, RoundedCornerShape(16.dp))
                else Modifier
            )
            .padding(horizontal = 24.dp, vertical = 16.dp),
    ) {
        Image(
            painter = painterResource(id = badge.icon),
            modifier = Modifier,
            contentDescription = null
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            modifier = Modifier,
            text = badge.title,
            color = ThemeAccessor.colors.onBackground,
            style = ThemeAccessor.typography.title
        )
        // The period is highlighted in the accent colour only when the badge is completed.
        // Otherwise it uses the same muted colour as the caption.
        Text(
            modifier = Modifier,
            text = badge.period,
            color = if (badge.isCompleted) ThemeAccessor.colors.accent
            else ThemeAccessor.colors.muted,
            style = ThemeAccessor.typography.caption
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            modifier = Modifier,
            text = badge.caption,
            color = ThemeAccessor.colors.muted,
            style = ThemeAccessor.typography.caption
        )
    }
}
