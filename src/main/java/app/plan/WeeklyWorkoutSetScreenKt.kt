/*
 * Renders the weekly-plan step as a row of weekday tiles and a column of duration rows, both drawn
 * from the view model's state flow. Taps go back to the view model by list index through toggleDay
 * and toggleWorkout, and the view model emits new state that recomposes the tiles. The overlaid
 * Next button is enabled by isNextEnabled and calls savePlan, while back calls close. DurationItem
 * and WeekDay share one styling rule: selected items swap the surface background for primary and
 * draw their text in the background color.
 */
package app.plan

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coach.zing.fitness.feature.onboarding.weeklyplan.WeeklyWorkoutSetViewModel
import app.onboarding.OnboardingSettingsScaffold
import coach.zing.fitness.R
import app.theme.ButtonColorDefaults
import app.theme.ThemeAccessor
import ui.scaffold.ButtonOverlay
import ui.scaffold.setLightStatusBar
import compose.utils.ResumeEffect
import fitness.ui.state.DurationUiState
import fitness.ui.state.WeekDayUiState
import fitness.ui.state.WeeklyWorkoutSetUiState

@Composable
fun WeeklyWorkoutSetScreen(
    modifier: Modifier = Modifier.fillMaxSize(),
    model: WeeklyWorkoutSetViewModel = hiltViewModel(),
) {
    setLightStatusBar(false)
    // A default-constructed WeeklyWorkoutSetUiState is shown until the flow first emits, so the
    // lists, progress and enabled flag come from its defaults in that moment.
    val state by model.state.collectAsState(initial = WeeklyWorkoutSetUiState())

    // A method reference is passed, so trackWeeklyPlan is invoked by ResumeEffect rather than
    // during composition.
    ResumeEffect(model::trackWeeklyPlan)

    // The screen content is passed as the overlay's content lambda, so the Next button sits over
    // the scaffold rather than inside its column.
    ButtonOverlay(
        modifier,
        backgroundColor = ThemeAccessor.colors.background,
        colors = ButtonColorDefaults.darkButtonColors,
        text = stringResource(R.string.weekly_plan_next),
        enabled = state.isNextEnabled,
        onClick = model::savePlan,
        content = {
            OnboardingSettingsScaffold(
                Modifier,
                stringResource(R.string.weekly_plan_title),
                state.progress,
                onBack = model::close,
            ) {
                Spacer(modifier = Modifier.height(24.dp))
                Text(
                    stringResource(R.string.weekly_plan_days_title),
                    modifier = Modifier.fillMaxWidth(),
                    style = ThemeAccessor.typography.titleMedium,
                )
                Spacer(modifier = Modifier.height(16.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(9.5.dp),
                ) {
                    // The index given to toggleDay is the position in state.days, so the view
                    // model must read it against the same list order. Weight(1f) splits the row
                    // equally after the 9.5dp gaps: seven days on a 360dp row leave (360 - 6 ×
                    // 9.5) / 7 ≈ 43.3dp per tile.
                    state.days.forEachIndexed { index, weekDay ->
                        WeekDay(
                            modifier = Modifier.weight(1f),
                            weekDay,
                            onClick = { model.toggleDay(index) },
                        )
                    }
                }
                Spacer(modifier = Modifier.height(40.dp))
                Text(
                    stringResource(R.string.weekly_plan_duration_title),
                    modifier = Modifier.fillMaxWidth(),
                    style = ThemeAccessor.typography.titleMedium,
                )
                Spacer(modifier = Modifier.height(16.dp))
                // As with days, toggleWorkout receives the position in state.durations.
                state.durations.forEachIndexed { index, duration ->
                    DurationItem(
                        Modifier.fillMaxWidth(),
                        duration,
                        onClick = { model.toggleWorkout(index) },
                    )
                    // Runs after every row, including the last, so the last row is followed by 8dp
                    // here plus the 150dp below.
                    Spacer(modifier = Modifier.height(8.dp))
                }
                Spacer(modifier = Modifier.height(150.dp))
            }
        },
    )
}

/**
 * The whole row is one tap target showing the title at the start and the duration text at the end.
 */
@Composable
private fun DurationItem(
    modifier: Modifier = Modifier,
    item: DurationUiState,
    onClick: () -> Unit,
) {
    val color = if (item.isSelected) {
        ThemeAccessor.colors.primary
    } else {
        ThemeAccessor
            .colors
            .surface
    }
    // Clip comes before background so the fill takes the 16dp rounded shape. Padding comes after
    // clickable, so the padded area is also tappable.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(16.dp))
            .background(color)
            // clickable without an indication
            .composed {
                // Wrapped in composed because remember needs a composition; each item gets its own
                // interaction source. With a null indication, no press feedback is drawn.
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { onClick() },
                )
            }
            .padding(horizontal = 24.dp, vertical = 16.dp),
    ) {
        Text(
            item.title,
            modifier = Modifier,
            style = ThemeAccessor.typography.titleSmall,
            color = if (item.isSelected) {
                ThemeAccessor.colors.background
            } else {
                ThemeAccessor.colors.primary
            },
        )
        // The weighted spacer takes all free width, pushing the duration text to the row's end
        // edge.
        Spacer(modifier = Modifier.weight(1f))
        Text(
            item.duration,
            modifier = Modifier,
            style = ThemeAccessor.typography.bodySmall,
            color = if (item.isSelected) {
                ThemeAccessor.colors.background
            } else {
                ThemeAccessor.colors.primary
            },
        )
    }
}

/**
 * Square, tappable day tile with its name centred.
 */
@Composable
private fun WeekDay(modifier: Modifier = Modifier, item: WeekDayUiState, onClick: () -> Unit) {
    val color = if (item.isSelected) {
        ThemeAccessor.colors.primary
    } else {
        ThemeAccessor
            .colors
            .surface
    }
    // aspectRatio(1f) comes last, so the tile's height is set equal to the width given by the
    // caller's weight modifier.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(16.dp))
            .background(color)
            // clickable without an indication
            .composed {
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { onClick() },
                )
            }
            .aspectRatio(1f),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            item.name,
            modifier = Modifier,
            style = ThemeAccessor
                .typography
                .bodyMedium,
            color = if (item.isSelected) {
                ThemeAccessor.colors.background
            } else {
                ThemeAccessor.colors.primary
            },
        )
    }
}
