/*
 * Renders one workout exercise as a header row (image, name and an optional menu button) followed
 * by a list of its rounds, with a divider between rounds and another after the last.
 * BaseWorkoutExerciseSetPreviewRow lays out the header and loops over exercise.rounds, handing
 * each round and its index to a content lambda. WorkoutExerciseDismissableSetPreviewRow supplies
 * that lambda, wrapping ExerciseSetRow in a swipeable row. ExerciseSetRow shows a caption only for
 * each round field that is non-null, and buildCaption builds each caption's text. The menu
 * callback receives the exercise id, while the set and dismiss callbacks receive the round's
 * position in the list.
 */
package app.workout.ui

import ui.scaffold.TintableAsyncImage
import ui.scaffold.ZingDismissableRow
import ui.scaffold.ZingOverlappedImage
import app.theme.TextDefaults.defaultColor as CompletedOverlayColor
import app.theme.ThemeAccessor
import coach.zing.fitness.R
import app.workout.progress.RoundUIState
import app.workout.progress.ValueUnitUiState
import app.workout.progress.WorkoutSetExerciseUiState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

/**
 * The modifier parameter is chained only into the menu box, not into the outer Row or Column, so
 * it has no effect when showMenu is false.
 */
@Composable
fun ColumnScope.BaseWorkoutExerciseSetPreviewRow(
    modifier: Modifier = Modifier,
    spacing: Dp = 0.dp,
    exercise: WorkoutSetExerciseUiState,
    showMenu: Boolean,
    onExerciseClicked: () -> Unit,
    onMenuClicked: (String) -> Unit,
    content: @Composable (index: Int, round: RoundUIState) -> Unit,
) {
    Spacer(modifier = Modifier.height(24.dp))
    Row(
        modifier = Modifier.padding(horizontal = spacing, vertical = 0.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // When the exercise is completed, it gets both the overlay color and CompletedHighlight in
        // the overlapped slot. Otherwise it gets no overlay, and the muscles image is drawn in
        // that slot instead.
        ZingOverlappedImage(
            // Clickable without an indication
            modifier = Modifier.composed {
                // The clickable sits inside composed so that remember has a composition to run in,
                // and the same interaction source is kept across recompositions.
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) { onExerciseClicked() }
            },
            image = exercise.image,
            overlayColor = if (exercise.isCompleted) CompletedOverlayColor else null,
        ) { overlappedModifier ->
            if (exercise.isCompleted) {
                CompletedHighlight(overlappedModifier)
            } else {
                TintableAsyncImage(modifier = overlappedModifier, model = exercise.musclesImage)
            }
        }
        Spacer(modifier = Modifier.width(10.dp))
        // The weight gives the name all the width left after the image, the spacer and the menu
        // box. Long names are cut off with an ellipsis instead of pushing the box out of the row.
        Text(
            modifier = Modifier.weight(1f),
            text = exercise.name,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            style = ThemeAccessor.typography.bodyLarge,
        )
        // When this is false, the row holds only the image and the name.
        if (showMenu) {
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .composed {
                        // Unlike the per-round callbacks, which take an index, this passes the
                        // exercise id.
                        clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                        ) { onMenuClicked(exercise.id) }
                    }
                    .offset {
                        // The box is shifted 12dp to the right only when the exercise is not
                        // completed. An offset moves only where the box is placed, so the name's
                        // measured width stays the same in both cases.
                        if (!exercise.isCompleted) IntOffset(12.dp.roundToPx(), 0) else IntOffset(0, 0)
                    }
                    .then(modifier)
                    .padding(12.dp)
                    .background(ThemeAccessor.colors.surfaceVariant, RoundedCornerShape(8.dp)),
            ) {
                // The 12dp icon is centered on the 24dp background square.
                Icon(
                    painter = painterResource(R.drawable.ic_more),
                    contentDescription = null,
                    modifier = Modifier
                        .size(12.dp)
                        .align(Alignment.Center),
                )
            }
        }
    }
    Column(
        modifier = Modifier
            .padding(top = 16.dp)
            .padding(horizontal = spacing),
    ) {
        // The divider is drawn only before rounds after the first, and the trailing divider below
        // closes the list, so n rounds give n dividers. With no rounds, only the trailing divider
        // and the spacer are drawn.
        exercise.rounds.forEachIndexed { index, round ->
            if (index > 0) {
                HorizontalDivider(thickness = 1.dp, color = ThemeAccessor.colors.divider)
            }
            content(index, round as RoundUIState)
        }
        HorizontalDivider(thickness = 1.dp, color = ThemeAccessor.colors.divider)
        Spacer(modifier = Modifier.height(10.dp))
    }
}

@Composable
private fun ExerciseSetCaption(
    modifier: Modifier = Modifier,
    caption: ValueUnitUiState,
    text: String? = null,
) {
    Text(
        text = buildCaption(caption, text),
        modifier = modifier,
        style = ThemeAccessor.typography.labelSmall,
    )
}



@Composable
fun buildCaption(
    caption: ValueUnitUiState,
    text: String?,
): AnnotatedString {
    return buildAnnotatedString {
        append(caption.value + "  ")
        withStyle(
            style = ThemeAccessor.typography.labelLarge
                .copy(color = ThemeAccessor.colors.onSurface)
                .toSpanStyle(),
        ) {
            append(caption.unit)
            if (text != null) {
                append("  " + text)
            }
        }
    }
}

@Composable
fun ExerciseSetRow(
    modifier: Modifier = Modifier,
    round: RoundUIState,
    onSetClicked: () -> Unit,
) {
    // The background is applied before the height, so it covers the full 46dp. The 8dp vertical
    // padding comes last, which leaves 30dp for the content while the whole 46dp stays tappable.
    Row(
        modifier = modifier
            .background(ThemeAccessor.colors.surface)
            .height(46.dp)
            .composed {
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) { onSetClicked() }
            }
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Each caption that is shown takes weight 1f, so the captions split the remaining width
        // equally. For example, a round with only a duration and a weight gives two halves.
        if (round.duration != null) {
            ExerciseSetCaption(
                modifier = Modifier.weight(1f),
                caption = round.duration,
                text = round.durationDescription,
            )
        }
        // The reps label appears only between a duration and a reps caption, and only when both
        // exist. It has no weight, so it takes its natural width before the captions share what is
        // left.
        if (round.duration != null && round.reps != null) {
            Text(
                modifier = Modifier.padding(horizontal = 8.dp),
                text = stringResource(R.string.reps_label),
                color = ThemeAccessor.colors.onSurface,
                style = ThemeAccessor.typography.bodyLarge,
            )
        }
        if (round.reps != null) {
            ExerciseSetCaption(
                modifier = Modifier.weight(1f),
                caption = round.reps,
                text = round.repsDescription,
            )
        }
        if (round.weight != null) {
            ExerciseSetCaption(
                modifier = Modifier.weight(1f),
                caption = round.weight,
                text = round.weightDescription,
            )
        }
    }
}

@Composable
fun ColumnScope.WorkoutExerciseDismissableSetPreviewRow(
    modifier: Modifier = Modifier,
    rowModifier: Modifier = Modifier,
    spacing: Dp,
    exercise: WorkoutSetExerciseUiState,
    isCompleted: Boolean,
    onMenuClicked: (id: String) -> Unit,
    onExerciseClicked: () -> Unit,
    onSetClicked: (index: Int) -> Unit,
    onDismissed: (index: Int) -> Unit,
) {
    // showMenu comes from the isCompleted parameter, not from exercise.isCompleted. Both callbacks
    // inside the rows report the loop index of the round, so a caller holding a list by position
    // must resolve that index against the current rounds.
    BaseWorkoutExerciseSetPreviewRow(
        modifier = modifier,
        spacing = spacing,
        exercise = exercise,
        showMenu = isCompleted,
        onExerciseClicked = onExerciseClicked,
        onMenuClicked = onMenuClicked,
        content = { index, round ->
            key(round.id, index) {
                // The key includes the index, so after a round is dismissed, every later row gets
                // a new key and starts with fresh state. rowModifier goes only to the first row.
                // Swiping is enabled only when the exercise has more than one round.
                ZingDismissableRow(
                    modifier = Modifier.then(if (index == 0) rowModifier else Modifier),
                    enabled = exercise.rounds.size > 1,
                    key = round.id,
                    threshold = 82f,
                    iconRes = R.drawable.ic_star,
                    iconPadding = PaddingValues(horizontal = 33.dp),
                    onDismissed = { onDismissed(index) },
                    content = {
                        ExerciseSetRow(round = round, onSetClicked = { onSetClicked(index) })
                    },
                )
            }
        },
    )
}
