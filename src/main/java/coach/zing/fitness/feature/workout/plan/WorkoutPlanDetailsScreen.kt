/*
 * Renders the workout plan details screen from the view model's state. The public entry composable
 * collects the state, links screen tracking to `ResumeEffect` and the system back gesture to the
 * back handler, then passes the state and two callbacks to a stateless content composable. The
 * content is one vertically scrolling column with these sections in order: a header image with
 * back and settings icons over it, the goal and description, three equal-width info columns split
 * by dividers, a row of day cards, the objectives list and the two-week expectations. The private
 * helpers take all colours and text styles from `ThemeAccessor`, so the look follows the app
 * theme.
 */
package coach.zing.fitness.feature.workout.plan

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
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import compose.utils.ResumeEffect
import coach.zing.fitness.feature.workout.plan.WorkoutPlanDetailsUiState.PlanDayUiState
import coach.zing.fitness.feature.workout.plan.WorkoutPlanDetailsUiState.PlanObjectiveUiState
import coach.zing.fitness.feature.workout.plan.WorkoutPlanDetailsUiState.WeekProgress
import kotlinx.collections.immutable.ImmutableList
import app.resources.Drawables
import app.resources2.DrawableResourceIds
import app.theme.ThemeAccessor
import app.theme.ZingFontFamily as appFontFamily
import ui.scaffold.ProgressOverlay
import workout.ui2.IconRes

/**
 * Large page title. The explicit SemiBold weight and app font family take precedence over the
 * weight and family in the headlineLarge style, and the rest of that style still applies.
 */
@Composable
private fun HeaderBig(text: String) {
    Text(
        text = text,
        modifier = Modifier,
        fontWeight = FontWeight.SemiBold,
        fontFamily = appFontFamily,
        style = ThemeAccessor.typography.headlineLarge,
    )
}

@Composable
private fun HeaderSmall(text: String) {
    Text(
        text = text,
        modifier = Modifier,
        style = ThemeAccessor.typography.titleSmall
    )
}

/**
 * Draws one row per objective, with its icon centred in a 44dp circle and its description beside
 * it. A 16dp spacer follows every row, including the last, so a non-empty list always ends with a
 * 16dp gap. An empty list draws nothing. The ColumnScope receiver only limits where this can be
 * called.
 */
@Composable
private fun ColumnScope.PlanGoals(objectives: ImmutableList<PlanObjectiveUiState>) {
    objectives.forEach {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(
                modifier = Modifier
                    .size(44.dp)
                    .clip(CircleShape)
                    .background(ThemeAccessor.colors.surfaceVariant),
                contentAlignment = Alignment.Center,
            ) {
                // The icon is decorative, so a null content description keeps it out of
                // accessibility services.
                Image(painterResource(id = it.icon), contentDescription = null)
            }
            Spacer(modifier = Modifier.width(16.dp))
            Text(
                text = it.description,
                modifier = Modifier,
                style = ThemeAccessor.typography.bodyMedium
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * Both titles are fixed text. Only the two subtitles come from the state. The items are stacked by
 * the caller's column, with a thin connector between them.
 */
@Composable
private fun ColumnScope.WeekProgress(weekProgress: WeekProgress) {
    WeekProgressItem(
        icon = Drawables.fork_and_knife_circle,
        title = "Week 1: Expectation",
        subtitle = weekProgress.week1
    )
    // Vertical connector line between the two week items
    Box(
        modifier = Modifier
            .padding(start = 22.dp)
            .height(24.dp)
            .width(1.dp)
            .background(ThemeAccessor.colors.outline)
    )
    WeekProgressItem(
        icon = Drawables.week_two_icon,
        title = "Week 2+: Expectation",
        subtitle = weekProgress.week2
    )
}

/**
 * One expectation entry: an image, then a title above a subtitle with an 8dp gap. The image keeps
 * the drawable's own size, because no size modifier is applied.
 */
@Composable
private fun WeekProgressItem(
    modifier: Modifier = Modifier, @androidx.annotation.DrawableRes icon: Int,
    title: String,
    subtitle: String
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(id = icon),
            contentDescription = null
        )
        Spacer(modifier = Modifier.width(16.dp))
        Column {
            Text(
                text = title,
                modifier = Modifier,
                style = ThemeAccessor.typography.titleMedium
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = subtitle,
                modifier = Modifier,
                style = ThemeAccessor.typography.bodyMedium,
            )
        }
    }
}

/**
 * Entry point. It gets its view model from Hilt by default, and tests or previews can pass one in.
 * All user actions go back to the view model as method references.
 */
@Composable
fun WorkoutPlanDetailsScreen(
    modifier: Modifier = Modifier,
    viewModel: WorkoutPlanDetailsViewModel = hiltViewModel(),
) {
    // Collecting as state recomposes the screen each time the view model emits a new state.
    val state by viewModel.state.collectAsState()

    ResumeEffect(viewModel::trackScreenView)
    // The system back gesture and the on-screen back arrow both call `onBackClicked`, so they
    // behave the same.
    BackHandler(onBack = viewModel::onBackClicked)

    WorkoutPlanDetailsContent(
        modifier, state, viewModel::onSettingsClicked, viewModel::onBackClicked
    )
}

/**
 * Stateless layout driven only by the state and two callbacks. The loading overlay is emitted
 * after the column, so in a parent that stacks its children it draws on top. Its actual placement
 * depends on the caller's layout.
 */
@Composable
private fun WorkoutPlanDetailsContent(
    modifier: Modifier = Modifier,
    state: WorkoutPlanDetailsUiState,
    onSettingsClick: () -> Unit,
    onBackClick: () -> Unit
) {
    // The whole page scrolls as one unit, header image included. The scroll position is remembered
    // across recompositions.
    Column(
        modifier = modifier
            .background(ThemeAccessor.colors.background)
            .verticalScroll(state = rememberScrollState()),
    ) {
        Box {
            // A header image id of 0 means there is no image. Zero is never a valid Android
            // resource id, so passing it to `painterResource` would fail. Without the image, the
            // Box shrinks to fit the two icons.
            if (state.headerImage != 0) {
                Image(
                    painter = painterResource(id = state.headerImage),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.Crop
                )
            }

            // The clip comes before `clickable`, so the press indication is confined to the
            // circle. `composed` lets the modifier read the current `LocalIndication` and remember
            // its own interaction source at the point where it is used.
            Image(
                painter = painterResource(id = DrawableResourceIds.back),
                contentDescription = null,
                modifier = Modifier
                    .statusBarsPadding()
                    .padding(start = 24.dp, top = 20.dp)
                    .clip(CircleShape)
                    .composed {
                        val indication = LocalIndication.current
                        clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = indication,
                            onClick = onBackClick,
                        )
                    }
            )

            // Aligned to the Box's top-end corner, so it mirrors the back icon on the opposite
            // side. Its click is wired the same way.
            Image(
                painter = painterResource(id = DrawableResourceIds.cog),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .statusBarsPadding()
                    .padding(top = 20.dp, end = 24.dp)
                    .clip(CircleShape)
                    .composed {
                        val indication = LocalIndication.current
                        clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = indication,
                            onClick = onSettingsClick,
                        )
                    }
            )
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .padding(horizontal = 24.dp, vertical = 40.dp)
        ) {
            HeaderBig(state.goal)
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = state.description,
                modifier = Modifier,
                style = ThemeAccessor.typography.bodyMedium,
            )
            Spacer(modifier = Modifier.height(24.dp))
            // `IntrinsicSize.Max` makes the row as tall as its tallest child. That gives each
            // VerticalDivider a bounded height, so it spans the full row.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Max)
            ) {
                // Here `title` carries the value from the state and `value` carries the fixed
                // label, which is shown underneath it in smaller type. The weight of 1f splits the
                // width left after the dividers into equal thirds.
                WorkoutPlanDetailsInfoSection(
                    modifier = Modifier.weight(1f),
                    title = state.fitnessLevel,
                    value = "Level",
                    icon = IconRes.ic_level,
                )
                VerticalDivider(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    thickness = 1.dp,
                    color = ThemeAccessor.colors.outline
                )
                WorkoutPlanDetailsInfoSection(
                    modifier = Modifier.weight(1f),
                    title = state.environment,
                    value = "Location",
                    icon = state.environmentIcon,
                )
                VerticalDivider(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    thickness = 1.dp,
                    color = ThemeAccessor.colors.outline
                )
                WorkoutPlanDetailsInfoSection(
                    modifier = Modifier.weight(1f),
                    title = state.duration,
                    value = "Duration",
                    icon = IconRes.ic_duration,
                )
            }
            Spacer(modifier = Modifier.height(40.dp))
            // Each day's width is set by the number of days. For example, 7 days with 4dp gaps
            // leave each card (width − 24dp) / 7.
            WorkoutPlanDetailsDays(modifier = Modifier.fillMaxWidth(), days = state.days)
            Spacer(modifier = Modifier.height(40.dp))
            HeaderSmall("Plan Objectives")
            Spacer(modifier = Modifier.height(16.dp))
            PlanGoals(state.objectives)
            Spacer(modifier = Modifier.height(24.dp))
            HeaderSmall("What to Expect")
            Spacer(modifier = Modifier.height(16.dp))
            WeekProgress(state.weekProgress)
        }
    }

    // Shown while the view model reports loading. The content stays composed underneath.
    if (state.isLoading) {
        ProgressOverlay(Modifier.fillMaxSize())
    }
}

/**
 * One rounded card per day, all of equal width with 4dp between them. An active card has a
 * primary-colour border and no fill. An inactive card's border and fill are both the surface
 * colour, so the border merges into it. Each card gets a marker centred on its bottom edge.
 */
@Composable
private fun WorkoutPlanDetailsDays(modifier: Modifier = Modifier, days: ImmutableList<PlanDayUiState>) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        days.forEach {
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.Center,
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .border(
                            2.dp,
                            if (it.isActive) ThemeAccessor.colors.primary else ThemeAccessor.colors.surface,
                            RoundedCornerShape(24.dp)
                        )
                        .then(
                            if (it.isActive) Modifier
                            else Modifier.background(ThemeAccessor.colors.surface, RoundedCornerShape(24.dp))
                        )
                        .padding(top = 17.dp, bottom = 17.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The explicit 9sp size and 11sp line height override the caption style's
                    // values.
                    Text(
                        text = it.weekDay,
                        color = ThemeAccessor.colors.onSurface,
                        fontSize = 9.sp,
                        lineHeight = 11.sp,
                        style = ThemeAccessor.typography.caption,
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = it.title,
                        color = ThemeAccessor.colors.onSurface,
                        fontSize = 9.sp,
                        textAlign = TextAlign.Center,
                        lineHeight = 11.sp,
                        style = ThemeAccessor.typography.bodySmall,
                    )
                }
                // The marker is shifted down by half its height so it sits on the card's bottom edge
                if (it.isActive) {
                    // The translation is half of the image's own laid-out height, so the marker
                    // sits across the card's bottom edge. Translation does not affect layout, so
                    // the card does not grow. The background is applied before the padding, so the
                    // screen-coloured pill covers the 5dp sides and hides the border behind the
                    // marker.
                    Image(
                        painter = painterResource(id = Drawables.rectangle_8),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .graphicsLayer { translationY = size.height / 2 }
                            .background(ThemeAccessor.colors.background, RoundedCornerShape(16.dp))
                            .padding(horizontal = 5.dp)
                    )
                } else {
                    // The dot is 4dp, so it moves down 2dp. `drawBehind` sits before `size` in the
                    // chain, so it draws in the 4dp bounds. Its radius is 4dp × 1.5 = 6dp, which
                    // gives a 12dp light grey disc drawn outside the dot's bounds, behind the
                    // secondary-colour dot.
                    Box(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .graphicsLayer { translationY = size.height / 2f }
                            .drawBehind { drawCircle(Color.LightGray, radius = size.width * 1.5f) }
                            .size(4.dp)
                            .background(ThemeAccessor.colors.secondary, CircleShape)
                    )
                }
            }
        }
    }
}

/**
 * One info column: an optional tinted icon, then the title, then the label. Everything is centred
 * horizontally within the column's share of the row.
 */
@Composable
private fun WorkoutPlanDetailsInfoSection(
    modifier: Modifier = Modifier,
    title: String,
    value: String,
    icon: Int
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // An icon id of 0 skips the icon. The 8dp spacer below is still placed, so the text starts
        // 8dp down.
        if (icon != 0) {
            Image(
                painterResource(id = icon),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(ThemeAccessor.colors.secondary)
            )
        }

        Spacer(modifier = Modifier.height(8.dp))

        // Limited to one line with an ellipsis, because each column gets only a third of the row's
        // width after the dividers.
        Text(
            text = title,
            modifier = Modifier,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = ThemeAccessor.typography.subtitle,
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = value,
            modifier = Modifier,
            style = ThemeAccessor.typography.bodySmall,
        )
    }
}
