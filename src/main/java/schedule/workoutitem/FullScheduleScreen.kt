/*
 * Builds a workout schedule screen in Compose from UI state that is collected from
 * FullScheduleViewModel, with user events sent back to it. While the state is loading, a blank
 * background and a progress overlay are shown. Otherwise a vertically scrolling column shows a
 * horizontally paged month calendar above a list of dated workouts. A toolbar sits on top of it,
 * and its title's opacity follows the same scroll state. Each pager page index is turned into a
 * month offset from page 500, and that offset is both reported to the view model and used to pick
 * the matching month from the state.
 */
package schedule.workoutitem

import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import coach.zing.fitness.feature.workout.plan.schedule.FullScheduleViewModel
import kotlinx.collections.immutable.ImmutableList
import schedule.FullScheduleUiState
import schedule.ScheduleDateUiState
import schedule.ScheduleMonthUiState
import schedule.ScheduleWorkoutUiState
import app.resources.DrawableIds
import app.resources2.DrawableResourceIds
import app.theme.ThemeAccessor
import app.theme.ZingFontFamily as appFontFamily
import compose.utils.ResumeEffect
import utils.dpToPx
import ui.scaffold.ProgressOverlay
import ui.scaffold.setLightStatusBar

/**
 * Hosts the screen. It sends screen-open, scroll-threshold, back and settings events to the view
 * model and stacks a fixed toolbar over the scrolling content.
 */
@Composable
fun FullScheduleScreen(
    modifier: Modifier = Modifier,
    model: FullScheduleViewModel = hiltViewModel(),
) {
    setLightStatusBar(lightStatusBar = false)

    // onScreenOpened is run through ResumeEffect rather than once per composition, so it can be
    // called again each time that effect fires.
    ResumeEffect {
        model.onScreenOpened()
    }

    // Until the view model's flow emits, the screen renders a default-constructed
    // FullScheduleUiState.
    val state by model.observeUiState().collectAsState(initial = FullScheduleUiState())

    // This one scroll state drives the content scroll, the isScrolled threshold and the toolbar
    // title's alpha.
    val scrollState = rememberScrollState()

    val headerHeightPx = 200.dp.dpToPx()

    // derivedStateOf makes readers recompose only when the boolean flips, not on every scrolled
    // pixel.
    val isScrolled by remember {
        derivedStateOf { scrollState.value >= headerHeightPx }
    }

    // Keyed on the flag, so the effect restarts on each flip. onHeaderScrolled fires every time
    // scrolling crosses 200dp from below, including again after the user scrolls back up and down.
    LaunchedEffect(isScrolled) {
        if (isScrolled) {
            model.onHeaderScrolled()
        }
    }

    Box(
        modifier = modifier
            .background(ThemeAccessor.colors.background)
            .statusBarsPadding(),
    ) {
        // Swaps between a plain background and the content with a fade whenever isLoading changes.
        Crossfade(targetState = state.isLoading) { isLoading ->
            if (isLoading) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(ThemeAccessor.colors.background),
                )
            } else {
                // Passes in the shared scrollState so the toolbar can react to this column's
                // scroll position.
                FullScheduleContent(
                    modifier = Modifier.verticalScroll(scrollState),
                    state = state,
                    viewModel = model,
                )
            }
        }

        // Declared after the Crossfade, so it draws above the scrolling content. Its background
        // hides content that passes beneath it.
        Row(
            modifier = Modifier
                .background(ThemeAccessor.colors.background)
                .padding(horizontal = 24.dp)
                .padding(
                    top = 20.dp,
                    bottom = 12.dp,
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(DrawableResourceIds.ic_back),
                contentDescription = null,
                modifier = Modifier
                    .clip(CircleShape)
                    .clickable(
                        onClick = { model.onBackClicked() }
                    ),
            )

            Spacer(modifier = Modifier.weight(1F))

            Text(
                text = state.toolbarTitle,
                // The title fades in during the first 80dp of scrolling.
                modifier = Modifier.graphicsLayer {
                    // With 80dp as 80 pixels: at scroll 0 the alpha is 1 - 1 = 0, at 40 it is 1 -
                    // 0.5 = 0.5, and at 80 or more it is 1 - 0 = 1. The scroll value is read
                    // inside graphicsLayer, so scrolling updates the layer without recomposing the
                    // Text.
                    alpha = 1F - (1F - scrollState.value / 80.dp.toPx()).coerceIn(0F, 1F)
                },
                color = ThemeAccessor.colors.primaryText,
                style = ThemeAccessor.typography.title,
            )

            Spacer(modifier = Modifier.weight(1F))

            Image(
                painter = painterResource(DrawableResourceIds.ic_settings),
                contentDescription = null,
                modifier = Modifier
                    .clip(CircleShape)
                    .clickable(
                        onClick = { model.onSettingsClicked() }
                    ),
            )
        }
    }

    // Emitted after the Box as a second top-level node, not inside it, so how it stacks over the
    // screen depends on the caller's layout.
    if (state.isLoading) {
        ProgressOverlay(
            modifier = Modifier.fillMaxSize(),
        )
    }
}

/**
 * Lays out the month pager and the list of schedule dates, and turns pager pages and workout taps
 * into view model calls.
 */
@Composable
fun FullScheduleContent(
    modifier: Modifier = Modifier,
    state: FullScheduleUiState,
    viewModel: FullScheduleViewModel,
) {
    // Page 500 of 1000 is the start page, so pages 0 to 999 map to offsets -500 to 499. For
    // example, page 502 becomes offset 2.
    val pagerInitialPageNumber = 500
    val pagerState =
        rememberPagerState(initialPage = pagerInitialPageNumber, pageCount = { pagerInitialPageNumber * 2 })

    // snapshotFlow emits the starting page first, so the view model receives offset 0 on entry and
    // then each new offset as the user swipes. Equal consecutive pages are not re-emitted.
    LaunchedEffect(pagerState) {
        snapshotFlow {
            pagerState.currentPage
        }.collect {
            viewModel.onPageSelected(it - pagerInitialPageNumber)
        }
    }

    Column(modifier = modifier) {
        // The 98dp top padding keeps the calendar below the toolbar that overlays this column.
        Column(
            modifier = Modifier
                .padding(top = 98.dp)
                .fillMaxWidth()
                .background(ThemeAccessor.colors.background),
        ) {
            // animateContentSize smooths height changes between months with different week counts.
            // A page whose offset has no month in state.months renders nothing.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.animateContentSize(),
                verticalAlignment = Alignment.Top,
            ) { page ->
                val calendarMonth = state.months.find { calendarMonth ->
                    calendarMonth.offset == page - pagerInitialPageNumber
                }

                if (calendarMonth != null) {
                    WorkoutPlanCalendar(
                        modifier = Modifier
                            .background(ThemeAccessor.colors.background)
                            .padding(horizontal = 24.dp)
                            .padding(bottom = 24.dp),
                        weekDayNames = state.weekDayNames,
                        month = calendarMonth,
                    )
                }
            }
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(ThemeAccessor.colors.surfaceVariant)
                .padding(
                    start = 24.dp,
                    top = 40.dp,
                    end = 24.dp,
                )
        ) {
            // Dates render in the order of state.scheduleDates. A tap forwards the tapped
            // workout's id, resultId and isCompleted.
            for (scheduleDate in state.scheduleDates) {
                WorkoutPlanScheduleWorkoutDate(
                    modifier = Modifier.fillMaxWidth(),
                    item = scheduleDate,
                    onClick = {
                        viewModel.onWorkoutSelected(
                            id = it.id,
                            resultId = it.resultId,
                            isCompleted = it.isCompleted,
                        )
                    }
                )
            }

            // Adds space equal to the navigation bar height so the last date can scroll clear of
            // it.
            Spacer(modifier = Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
        }
    }
}

/**
 * Draws one month: a title, a header row of week day names, then one row per week with one of five
 * cell styles per day.
 */
@Composable
fun WorkoutPlanCalendar(
    modifier: Modifier = Modifier,
    weekDayNames: ImmutableList<String>,
    month: ScheduleMonthUiState,
) {
    Column(
        modifier = modifier,
    ) {
        Text(
            text = month.title,
            fontWeight = FontWeight.SemiBold,
            fontFamily = appFontFamily,
            style = ThemeAccessor.typography.subtitle,
        )

        Spacer(modifier = Modifier.height(24.dp))

        Row {
            for (weekName in weekDayNames) {
                Text(
                    modifier = Modifier.weight(1F),
                    text = weekName,
                    textAlign = TextAlign.Center,
                    style = ThemeAccessor.typography.caption,
                )
            }
        }

        Spacer(modifier = Modifier.height(8.dp))

        // The first week is padded at the start and the last week at the end with 7 - days.size
        // weighted spacers. A first week of 3 days therefore gets 4 leading spacers. With a single
        // week, both pads apply. With more than 7 days, the range is empty and no padding is
        // added.
        for ((totalWeekIndex, week) in month.weeks.withIndex()) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(14.dp),
            ) {
                // The first week is aligned to the end, the last one to the start.
                if (totalWeekIndex == 0) {
                    for (j in 0 until (7 - week.days.size)) {
                        Spacer(modifier = Modifier.weight(1F))
                    }
                }

                for (day in week.days) {
                    val dayModifier = Modifier
                        .weight(1F)
                        .aspectRatio(1F)
                    // Branch order sets priority. A day flagged both completed and workout shows
                    // as completed, and isCompletedStreak wins over every other flag. isStreak is
                    // passed to each styled cell to switch its streak variant.
                    when {
                        day.isCompletedStreak -> DayCompletedStreak(
                            modifier = dayModifier,
                            title = day.dayOfMonth.toString(),
                            completed = day.isStreak,
                        )

                        day.isCompleted -> DayCompleted(
                            modifier = dayModifier,
                            title = day.dayOfMonth.toString(),
                            completed = day.isStreak,
                        )

                        day.isWorkoutDay -> DayWorkout(
                            modifier = dayModifier,
                            title = day.dayOfMonth.toString(),
                            workout = day.isStreak,
                        )

                        day.isRestDay -> DayRest(
                            modifier = dayModifier,
                            title = day.dayOfMonth.toString(),
                        )

                        else -> DayText(
                            modifier = dayModifier,
                            title = day.dayOfMonth.toString()
                        )
                    }
                }

                if (totalWeekIndex == month.weeks.size - 1) {
                    for (j in 0 until (7 - week.days.size)) {
                        Spacer(modifier = Modifier.weight(1F))
                    }
                }
            }

            // The 12dp gap goes only between weeks, never after the last one.
            if (totalWeekIndex != month.weeks.size - 1) {
                Spacer(modifier = Modifier.height(12.dp))
            }
        }
    }
}

/**
 * Shows one date heading with its workouts spaced 8dp apart, or a placeholder when there are none,
 * followed by 24dp of trailing space.
 */
@Composable
fun WorkoutPlanScheduleWorkoutDate(
    modifier: Modifier = Modifier,
    item: ScheduleDateUiState,
    onClick: (ScheduleWorkoutUiState) -> Unit,
) {
    Column(
        modifier = modifier,
    ) {
        Text(
            text = item.title,
            color = ThemeAccessor.colors.tertiaryText,
            style = ThemeAccessor.typography.body,
        )

        Spacer(
            modifier = Modifier
                .height(8.dp),
        )

        // Each item's click passes its own workout back to the caller's onClick.
        for ((index, workout) in item.workouts.withIndex()) {
            workoutItem(
                modifier = Modifier
                    .fillMaxWidth(),
                item = workout,
                onClick = {
                    onClick(workout)
                },
            )
            if (index != item.workouts.size - 1) {
                Spacer(
                    modifier = Modifier
                        .height(8.dp),
                )
            }
        }

        // The placeholder's click is a no-op, so empty dates produce no view model call.
        if (item.workouts.isEmpty()) {
            workoutEmptyItem(
                modifier = Modifier
                    .fillMaxWidth(),
                onClick = {},
            )
        }

        Spacer(
            modifier = Modifier
                .height(24.dp),
        )
    }
}

/**
 * Draws a completion icon behind the day number, using the streak icon when completed is true.
 */
@Composable
private fun DayCompleted(
    modifier: Modifier = Modifier,
    title: String,
    completed: Boolean,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        Image(
            painter = painterResource(if (completed) DrawableIds.ic_completed_streak else DrawableIds.ic_completed),
            contentDescription = null,
            modifier = Modifier.graphicsLayer {
                // The layer scale draws the icon 20% larger around its centre without changing its
                // measured size, so it can extend past the cell.
                scaleX = 1.2F
                scaleY = 1.2F
            },
        )
        // Declared after the Image, so the number is drawn over the icon.
        DayText(
            modifier = Modifier,
            title = title,
            color = ThemeAccessor.colors.accent,
        )
    }
}

/**
 * Shows the day number on a filled circle and adds a 2dp accent ring only when completed is true.
 */
@Composable
private fun DayCompletedStreak(
    modifier: Modifier = Modifier,
    title: String,
    completed: Boolean,
) {
    Box(
        modifier = modifier
            .background(
                color = ThemeAccessor.colors.surface,
                shape = CircleShape,
            )
            .then(
                if (completed) Modifier.border(
                    width = 2.dp,
                    color = ThemeAccessor.colors.accent,
                    shape = CircleShape,
                ) else Modifier
            ),
        contentAlignment = Alignment.Center,
    ) {
        DayText(
            modifier = Modifier,
            title = title,
            color = ThemeAccessor.colors.accent,
        )
    }
}

/**
 * Shows the day number inside a 2dp ring, with a workout icon sitting on the ring's bottom edge.
 * The accent ring and primary tint are used when workout is true.
 */
@Composable
private fun DayWorkout(
    modifier: Modifier = Modifier,
    title: String,
    workout: Boolean,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        DayText(
            modifier = Modifier,
            title = title,
            color = ThemeAccessor.colors.primaryText,
        )
        Box(
            modifier = Modifier
                .fillMaxSize()
                .border(
                    width = 2.dp,
                    color = if (workout) ThemeAccessor.colors.accent else ThemeAccessor.colors.surfaceVariant,
                    shape = CircleShape,
                )
        )

        // The icon is shifted down 6dp by the layer. The background and padding come after
        // graphicsLayer in the chain, so they move with it, and the background-coloured pill
        // covers the ring segment behind the icon.
        Image(
            painter = painterResource(DrawableIds.ic_workout),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .graphicsLayer {
                    translationY = 6.dp.toPx()
                }
                .background(
                    color = ThemeAccessor.colors.background,
                    shape = RoundedCornerShape(16.dp),
                )
                .padding(horizontal = 2.dp),
            colorFilter = ColorFilter.tint(
                color = if (workout) ThemeAccessor.colors.primaryText else ThemeAccessor.colors.secondaryText
            )
        )
    }
}

/**
 * Shows the day number with a small 4dp dot anchored at the bottom centre of the cell.
 */
@Composable
private fun DayRest(
    modifier: Modifier = Modifier,
    title: String,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        DayText(
            modifier = Modifier,
            title = title,
        )

        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .size(4.dp)
                .background(
                    color = ThemeAccessor.colors.secondaryText,
                    shape = CircleShape,
                )
                .graphicsLayer {
                    translationY = 6.dp.toPx()
                }
        )
    }
}

/**
 * Centres BaseDayText in the given modifier. The colour defaults to primaryText when the caller
 * passes none.
 */
@Composable
private fun DayText(
    modifier: Modifier = Modifier,
    title: String,
    color: Color = ThemeAccessor.colors.primaryText,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        BaseDayText(
            modifier = Modifier,
            title = title,
            color = color,
        )
    }
}

/**
 * Uses fixed 14sp semi-bold text with an 18sp line height rather than a theme typography style, so
 * day numbers look the same in every cell variant.
 */
@Composable
fun BaseDayText(
    modifier: Modifier = Modifier,
    title: String,
    color: Color = ThemeAccessor.colors.primaryText,
) {
    Text(
        text = title,
        modifier = modifier,
        color = color,
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = appFontFamily,
        textAlign = TextAlign.Center,
        lineHeight = 18.sp,
    )
}
