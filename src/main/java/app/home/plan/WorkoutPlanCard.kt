/*
 * Renders the home screen's workout plan card in Compose from one state object collected from a
 * Hilt-provided view model. Data flows one way: WorkoutPlanCard reads that state and hands slices
 * of it to the private streak badge, calendar row and day chip composables, and to a pager of
 * WorkoutCard items. User input flows back in two ways. Streak, settings and custom-workout taps
 * go to the caller's lambdas, while day selection, trophy taps, card taps and retries go to view
 * model methods. Spotlight descriptors named WORKOUT_PLAN and PLAN_DETAILS are attached to the
 * calendar row and the settings icon.
 */
package app.home.plan

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import coach.zing.core.compose.utils.clickable
import coach.zing.fitness.R
import coach.zing.fitness.feature.home.plan.WorkoutCard
import coach.zing.fitness.feature.home.plan.WorkoutPlanCardUiState
import coach.zing.fitness.feature.home.plan.WorkoutPlanCardViewModel
import spotlight.RectPadding
import spotlight.SpotlightAlignment
import spotlight.SpotlightUIState
import spotlight.showSpotlight
import app.theme.ThemeAccessor as AppTheme
import app.theme.ZingFontFamily as appFontFamily
import trophy.TrophyBadge
import workout.CustomWorkoutButton

// Home card with the streak badge, optional trophy badge, weekly calendar, plan title and the workout pager.
// Nothing is drawn until the view model has emitted a state.
@Composable
fun WorkoutPlanCard(
    modifier: Modifier = Modifier,
    model: WorkoutPlanCardViewModel = hiltViewModel(),
    onSettingsClicked: () -> Unit,
    onCustomWorkoutClicked: () -> Unit,
    onStreakBadgeClicked: () -> Unit,
) {
    // The return runs before Box is called, so the first composition emits no layout at all. When
    // the flow emits, recomposition reads the new non-null value and builds the whole tree.
    val state = model.stateFlow.collectAsState(initial = null).value ?: return
    // Copying the property into a local val lets the null check below smart-cast it, so
    // TrophyBadge receives a non-null value.
    val trophyBadge = state.trophyBadgeUiState

    Box(modifier = modifier) {
        // Background artwork stretched behind the whole card.
        Image(
            painter = painterResource(R.drawable.bg_workout_plan_card),
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.Crop,
        )

        // Only the Column is padded for the status bar. The background image sizes itself to the
        // Box, so it still extends under the status bar.
        Column(modifier = Modifier.fillMaxWidth().statusBarsPadding()) {
            Spacer(Modifier.height(8.dp))

            // Streak badge pinned to the trailing edge.
            StreakBadge(
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(end = 24.dp),
                streak = state.streaks,
                onClick = onStreakBadgeClicked,
            )

            // The spacing changes with the trophy. With a trophy, the streak badge and calendar
            // row are 32dp apart plus the badge's height. Without one, they are only 8dp apart.
            if (trophyBadge != null) {
                Spacer(Modifier.height(16.dp))
                // Tapping the trophy calls model.onPlanOpened() with no ripple, because
                // showIndication is false.
                TrophyBadge(
                    Modifier
                        .padding(start = 24.dp)
                        .clickable(enabled = true, showIndication = false) { model.onPlanOpened() },
                    trophyBadge,
                )
                Spacer(Modifier.height(16.dp))
            } else {
                Spacer(Modifier.height(8.dp))
            }

            // Weekly calendar and the plan settings button, both highlighted by the onboarding spotlight.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
                    .showSpotlight(
                        SpotlightUIState(
                            name = "WORKOUT_PLAN",
                            title = stringResource(R.string.spotlight_workout_plan_title),
                            description = stringResource(R.string.spotlight_workout_plan_description),
                            alignment = SpotlightAlignment.BOTTOM_CENTER,
                            rectPadding = RectPadding.all(10.dp),
                        ),
                    ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the calendar whatever width is left after the 16dp spacer and
                // the settings icon are measured. That leftover width becomes maxWidth inside
                // WorkoutPlanCalendarSmall.
                WorkoutPlanCalendarSmall(
                    modifier = Modifier.weight(1f),
                    onDayClick = model::onDaySelected,
                    uiState = state,
                )

                Spacer(Modifier.width(16.dp))

                // clip comes before clickable, so the tap ripple is confined to the circle. Taps
                // are ignored while state.isSettingsButtonEnabled is false.
                Image(
                    painter = painterResource(R.drawable.ic_settings),
                    contentDescription = null,
                    modifier = Modifier
                        .clip(CircleShape)
                        .clickable(enabled = state.isSettingsButtonEnabled, showIndication = true) { onSettingsClicked() }
                        .showSpotlight(
                            SpotlightUIState(
                                name = "PLAN_DETAILS",
                                title = stringResource(R.string.spotlight_plan_details_title),
                                description = stringResource(R.string.spotlight_plan_details_description),
                                alignment = SpotlightAlignment.BOTTOM_END,
                                rectPadding = RectPadding(8.dp, 8.dp, 24.dp, 24.dp),
                            ),
                        ),
                )
            }

            Spacer(Modifier.height(52.dp))

            Text(
                text = state.title,
                modifier = Modifier.padding(horizontal = 24.dp),
                color = AppTheme.colors.text,
                fontSize = 34.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = appFontFamily,
                lineHeight = 40.sp,
            )

            Spacer(Modifier.height(8.dp))

            Text(
                text = state.subtitle,
                modifier = Modifier.padding(horizontal = 24.dp),
                color = AppTheme.colors.text,
                style = AppTheme.typography.bodyLarge,
            )

            Spacer(Modifier.height(24.dp))

            // The page count is passed as a lambda, so the pager reads the current size of
            // state.cards instead of a value fixed when the state was remembered. Keys must be
            // unique among pages. getOrNull keeps the key lambda from throwing if it is asked
            // about an index past the end of the list.
            HorizontalPager(
                state = rememberPagerState { state.cards.size },
                contentPadding = PaddingValues(horizontal = 24.dp),
                pageSpacing = 8.dp,
                // Keyed by each card's state key, falling back to the page index.
                key = { index -> state.cards.getOrNull(index)?.stateKey ?: index },
            ) { page ->
                WorkoutCard(
                    modifier = Modifier.fillMaxWidth(),
                    state = state.cards[page],
                    onClick = { model.onItemClicked(page) },
                    onRetry = model::onStartWorkout,
                )
            }

            Spacer(Modifier.height(16.dp))

            // The caller's onCustomWorkoutClicked callback is forwarded unchanged; the view model
            // is not involved.
            CustomWorkoutButton(
                Modifier.padding(horizontal = 24.dp),
                onCustomWorkoutClicked,
            )

            Spacer(Modifier.height(24.dp))
        }
    }
}

// Draws the small streak button with the flame icon and current streak count.
@Composable
private fun StreakBadge(
    modifier: Modifier = Modifier,
    streak: Int,
    onClick: () -> Unit,
) {
    // Modifier order matters here. clip, background and clickable come before padding, so the
    // tinted pill and the ripple also cover the 16dp by 7dp padding around the icon and count.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(40.dp))
            .background(color = AppTheme.colors.primary.copy(alpha = 0.08f))
            .clickable(enabled = true, showIndication = true) { onClick() }
            .padding(horizontal = 16.dp, vertical = 7.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Active flame only while a streak is running.
        Image(
            painter = painterResource(
                if (streak > 0) R.drawable.ic_streak_active else R.drawable.ic_streak_inactive,
            ),
            contentDescription = null,
        )

        Spacer(Modifier.width(8.dp))

        // The explicit 14sp fontSize overrides the size from the monospace bodyMedium style. The
        // monospace face keeps each digit the same width as the count changes.
        Text(
            text = streak.toString(),
            color = AppTheme.colors.text,
            fontSize = 14.sp,
            style = AppTheme.typographyMonospace.bodyMedium,
        )
    }
}

// Draws one weekday chip with its title, subtitle and optional status icon.
@Composable
private fun WorkoutPlanCalendarDate(
    modifier: Modifier = Modifier,
    date: WorkoutPlanCardDateUiState,
    onClick: () -> Unit = {},
) {
    // This 26% alpha text colour is used both as the outline for a selected day and as the fill
    // for a filled day.
    val highlight = AppTheme.colors.text.copy(alpha = 0.26f)
    // Selected days that are not filled get an outline only.
    val borderColor = if (date.isSelected && !date.isFilled) {
        highlight
    } else {
        Color.Transparent
    }

    // The colours give three looks. A filled day gets the solid highlight and no visible border. A
    // selected day that is not filled gets only the 2dp outline. Any other day has neither. Both
    // the border and the background use the same 40dp rounded shape.
    Column(
        modifier = modifier
            .border(2.dp, borderColor, RoundedCornerShape(40.dp))
            .background(
                color = if (!date.isFilled) Color.Transparent else highlight,
                shape = RoundedCornerShape(40.dp),
            )
            .padding(top = 12.dp, bottom = 6.dp)
            .clickable(enabled = true, showIndication = false) { onClick() },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = date.title,
            color = AppTheme.colors.text,
            style = AppTheme.typography.bodyMedium,
        )

        // The explicit fontSize, fontWeight and fontFamily override those values from the
        // labelSmall style.
        Text(
            text = date.subtitle,
            color = AppTheme.colors.text,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = appFontFamily,
            style = AppTheme.typography.labelSmall,
        )

        // Keeps the chip height the same whether or not a status icon is shown.
        if (date.icon != 0) {
            // A value of 0 is treated as "no icon". Android never assigns 0 as a resource id, so
            // painterResource is only called with a real drawable.
            Image(
                painter = painterResource(date.icon),
                contentDescription = null,
                modifier = Modifier,
            )
        } else {
            Box(Modifier.height(18.dp))
        }
    }
}

// Horizontally scrollable row of day chips; five chips fit into the available width.
@Composable
private fun WorkoutPlanCalendarSmall(
    modifier: Modifier = Modifier,
    onDayClick: (Int) -> Unit,
    uiState: WorkoutPlanCardUiState,
) {
    BoxWithConstraints(modifier = modifier) {
        // The 64dp subtracted covers the gaps and the divider. For example, with maxWidth 344dp
        // each chip is (344 − 64) / 5 = 56dp. Five chips plus the divider make six items, so there
        // are five 12dp gaps (60dp) plus 1dp of divider, which is 61dp and fits within the 64dp
        // reserved. Any dates beyond the fifth are reached by scrolling.
        val itemWidth = (maxWidth - 64.dp) / 5

        // IntrinsicSize.Min sets the row's height to the tallest chip's minimum intrinsic height.
        // That gives the divider's fillMaxHeight a bounded height to fill instead of collapsing or
        // stretching.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The index passed to onDayClick is the date's position in uiState.dates, so the view
            // model must resolve it against the same list order. The divider is not part of the
            // list and does not shift these indices.
            uiState.dates.forEachIndexed { index, date ->
                WorkoutPlanCalendarDate(
                    modifier = Modifier.width(itemWidth),
                    date = date,
                    onClick = { onDayClick(index) },
                )

                // Vertical divider after the first chip.
                if (index == 0) {
                    // The 16dp vertical padding is applied before the width and height, so the
                    // divider line stops 16dp short of the chip's top and bottom edges.
                    Box(
                        Modifier
                            .padding(vertical = 16.dp)
                            .width(1.dp)
                            .fillMaxHeight()
                            .background(AppTheme.colors.text.copy(alpha = 0.08f)),
                    )
                }
            }
        }
    }
}
