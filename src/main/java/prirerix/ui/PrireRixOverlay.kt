/*
 * Shows a rating card where the user picks one of several points on a gradient line, then chooses
 * to personalize their weight or skip. PrireRixOverlay fills its area with an overlay background
 * that takes taps, pushes the card to the bottom and attaches a spotlight to the card.
 * PrireRixCard stacks the exercise row, texts, selector and two buttons, and passes every callback
 * through unchanged. PrireRixSelector draws the points on a Canvas and records each point's tap
 * area while drawing. Its tap detector then looks up those areas to report a point index. Which
 * point is selected comes only from each point's isSelected flag, so the caller owns the
 * selection.
 */
package prirerix.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.Canvas
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.dp
import app.theme.ZingButton as AppButton
import app.theme.ButtonColorDefaults
import app.theme.ThemeAccessor
import app.prirerix.ExerciseRowState
import app.prirerix.PrireRixPointUiState
import app.prirerix.PrireRixRatingUiState
import app.workout.gym.DifficultyResources
import utils.dpToPx
import kotlinx.collections.immutable.ImmutableList
import spotlight.SpotlightAlignment
import spotlight.SpotlightUIState
import spotlight.showSpotlight
import ui.scaffold.ZingAsyncImage

@Composable
fun PrireRixOverlay(
    modifier: Modifier = Modifier,
    state: PrireRixRatingUiState,
    onPointClicked: (Int) -> Unit,
    onPersonalizeWeightClicked: () -> Unit,
    onSkipClicked: () -> Unit,
) {
    Column(
        modifier = modifier
            .background(color = ThemeAccessor.colors.overlayBackground)
            // Swallows clicks on the overlay without a ripple
            .composed {
                // The empty onClick makes the whole background a click target that does nothing,
                // so taps outside the card are consumed here. The interaction source is remembered
                // inside composed, so it stays the same instance across recompositions.
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = {},
                )
            },
    ) {
        // The weight takes all remaining height, so the card is pushed to the bottom of the column
        // when the column has a bounded height.
        Spacer(
            modifier = Modifier.weight(
                weight = 1f,
            )
        )

        // The spotlight is attached to the card itself under the key name given here, with its
        // title and description taken from DifficultyResources.
        PrireRixCard(
            modifier = Modifier
                .showSpotlight(
                    SpotlightUIState(
                        name = "WEIGHT_PERSONALIZATION",
                        title = stringResource(DifficultyResources.spotlightTitle),
                        description = stringResource(DifficultyResources.spotlightContent),
                        alignment = SpotlightAlignment.TOP_CENTER,
                    ),
                )
                .fillMaxWidth()
                .padding(4.dp),
            state = state,
            onPointClicked = onPointClicked,
            onPersonalizeWeightClicked = onPersonalizeWeightClicked,
            onSkipClicked = onSkipClicked,
        )
    }
}

/**
 * The card holds no state: it renders the state passed in and forwards each button and point
 * callback as given.
 */
@Composable
fun PrireRixCard(
    modifier: Modifier = Modifier,
    state: PrireRixRatingUiState,
    onPointClicked: (Int) -> Unit = {},
    onPersonalizeWeightClicked: () -> Unit,
    onSkipClicked: () -> Unit,
) {
    Column(
        modifier = modifier
            .background(
                color = ThemeAccessor.colors.cardBackground,
                shape = RoundedCornerShape(32.dp),
            )
            .padding(24.dp),
    ) {
        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = "Improve personalization".uppercase(),
            color = ThemeAccessor.colors.secondaryText,
            style = ThemeAccessor.typography.overline,
        )

        Spacer(modifier = Modifier.height(16.dp))

        PrireRixExerciseRow(
            modifier = Modifier.fillMaxWidth(),
            state = state.exercise,
        )

        // The vertical padding sits outside the line, leaving a 24 dp gap both above and below it.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 24.dp),
            color = ThemeAccessor.colors.divider,
        )

        Text(
            text = state.title,
            style = ThemeAccessor.typography.subtitle,
        )

        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = state.description,
            style = ThemeAccessor.typography.body,
        )

        Spacer(modifier = Modifier.height(42.dp))

        // The index reported here is the position in state.points and reaches onPointClicked
        // without any change.
        PrireRixSelector(
            modifier = Modifier.fillMaxWidth(),
            points = state.points,
            onIndexSelected = onPointClicked,
        )

        Spacer(modifier = Modifier.height(34.dp))

        AppButton(
            modifier = Modifier.fillMaxWidth(),
            text = "Personalize Your Weight",
            onClick = onPersonalizeWeightClicked,
            contentPadding = PaddingValues(vertical = 16.dp)
        )

        Spacer(modifier = Modifier.height(8.dp))

        AppButton(
            modifier = Modifier.fillMaxWidth(),
            text = "Skip Personalization",
            onClick = onSkipClicked,
            colors = ButtonColorDefaults.coolGreyButtonColors,
            contentPadding = PaddingValues(vertical = 16.dp)
        )
    }
}

@Composable
fun PrireRixExerciseRow(
    modifier: Modifier = Modifier,
    state: ExerciseRowState,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The clip is applied before the size, so the 60 dp image is drawn inside a rounded shape
        // with 24 dp corners.
        ZingAsyncImage(
            modifier = Modifier
                .clip(RoundedCornerShape(24.dp))
                .size(60.dp),
            model = state.imageUrl,
        )

        Spacer(modifier = Modifier.width(16.dp))

        Column {
            Text(
                text = state.name,
                style = ThemeAccessor.typography.subtitle,
            )

            Spacer(modifier = Modifier.height(8.dp))

            Text(
                text = state.description,
                style = ThemeAccessor.typography.bodySmall,
            )
        }
    }
}

@Composable
fun PrireRixSelector(
    modifier: Modifier = Modifier,
    points: ImmutableList<PrireRixPointUiState>,
    onIndexSelected: (Int) -> Unit = {},
) {
    // The label style is built once per composition; only its color is swapped for the selected
    // point while drawing.
    val textMeasurer = rememberTextMeasurer()
    val textStyle = ThemeAccessor.typography.label
        .copy(color = ThemeAccessor.colors.secondaryText)
    val selectedTextColor = ThemeAccessor.colors.primaryText

    // Both values are converted to pixels once. The 24 dp inset is larger than the biggest circle
    // radius of 22 dp, so the end circles stay inside the canvas width.
    val lineSideOffset = 24.dp.dpToPx()
    val pointWidth = 40.dp.dpToPx()

    // Tap areas of the points, filled in while drawing
    val pointHitBoxes = remember {
        Array(points.size) { Rect.Zero }
    }

    Canvas(
        modifier = modifier
            .fillMaxWidth()
            .height(62.dp)
            .pointerInput(Unit) {
                detectTapGestures { offset ->
                    val hitIndex = pointHitBoxes.indexOfFirst { rect ->
                        rect.contains(offset)
                    }
                    if (hitIndex != -1) {
                        onIndexSelected(hitIndex)
                    }
                }
            },
    ) {
        // Example: a width of 360 px with a 24 px inset leaves a 312 px line.
        val lineSize = size.width - lineSideOffset * 2
        drawRect(
            Brush.horizontalGradient(
                colors = listOf(
                    Color(0xFF00DB5B),
                    Color(0xFF1A4CE5)
                )
            ),
            topLeft = Offset(lineSideOffset, 0f),
            size = Size(lineSize, 2.dp.toPx())
        )

        // This is half the bar height, so every circle and label is placed relative to the middle
        // of the bar.
        val lineTopOffset = 2.dp.toPx() / 2

        points.forEachIndexed { index, point ->
            val pointLeftOffset = index * lineSize / (points.size - 1) + lineSideOffset
            // A selected point is white 22, colored 16 and white 8 dp circles, so it shows as a
            // colored ring; an unselected point is a single 8 dp colored dot.
            if (point.isSelected) {
                drawCircle(
                    color = Color.White,
                    radius = 22.dp.toPx(),
                    center = Offset(pointLeftOffset, lineTopOffset)
                )

                drawCircle(
                    color = point.color,
                    radius = 16.dp.toPx(),
                    center = Offset(pointLeftOffset, lineTopOffset)
                )

                drawCircle(
                    color = Color.White,
                    radius = 8.dp.toPx(),
                    center = Offset(pointLeftOffset, lineTopOffset)
                )
            } else {
                drawCircle(
                    color = point.color,
                    radius = 8.dp.toPx(),
                    center = Offset(pointLeftOffset, lineTopOffset)
                )
            }

            // The hit box is a 40 dp square, wider than the visible dot, and it is rewritten on
            // every draw.
            pointHitBoxes[index] = Rect(
                center = Offset(pointLeftOffset, lineTopOffset),
                radius = pointWidth / 2
            )

            // The measured width centers the label under the point: x is the point's position
            // minus half the width, in integer pixels.
            val textLayoutResult = textMeasurer.measure(point.name, style = textStyle)
            val textTopOffset = lineTopOffset + 24.dp.toPx()
            // The label is drawn only if its top edge lies inside the canvas; at 62 dp tall with
            // the top near 25 dp, this holds.
            if (size.height - textTopOffset >= 0) {
                drawText(
                    textMeasurer = textMeasurer,
                    text = point.name,
                    topLeft = Offset(
                        x = pointLeftOffset - textLayoutResult.size.width / 2,
                        y = textTopOffset
                    ),
                    style = textStyle.copy(
                        color = if (point.isSelected) selectedTextColor else textStyle.color,
                    )
                )
            }

        }
    }
}
