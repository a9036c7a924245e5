/*
 * Draws the cards for a workout schedule list. Each card is a surface-colored rounded row with a
 * stack of exercise thumbnails, a 16dp gap, then text. workoutItem builds one thumbnail per
 * preview URL from a ScheduleWorkoutUiState and marks completed workouts with a tint plus a badge
 * on the first thumbnail. workoutEmptyItem reuses the same card layout with one blank thumbnail
 * and a fixed message. Every thumbnail comes from exerciseImageContent, and both cards pass taps
 * to the caller's onClick without a press indication.
 */
package schedule.workoutitem

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.resources2.DrawableResourceIds
import app.theme.ThemeAccessor
import app.theme.ZingFontFamily
import schedule.ScheduleWorkoutUiState
import ui.scaffold.appAsyncImage
import workout.ui2.StackView

/**
 * Draws a 56dp rounded thumbnail. The border goes on the outer box, and the image is inset by 1dp
 * and clipped again so the surface-colored outline stays visible around it. When isCompleted is
 * true, a fixed tint color filter is laid over the image.
 */
@Composable
private fun exerciseImageContent(imageUrl: String, isCompleted: Boolean) {
    // One shape serves both the clip and the border, so the outline follows the clipped corners
    // exactly.
    val shape = RoundedCornerShape(16.dp)
    appAsyncImage(
        modifier = Modifier
            .size(56.dp)
            .clip(shape)
            .border(2.dp, ThemeAccessor.colors.surface, shape),
        imageModifier = Modifier
            .padding(1.dp)
            .clip(shape),
        model = imageUrl,
        colorFilter = if (isCompleted) {
            // This tint applies only to completed items; passing null leaves the image as loaded.
            ColorFilter.tint(Color(0x3DE7FFB2))
        } else null,
    )
}

/**
 * This is the placeholder card. It has the same background, padding and click handling as
 * workoutItem, but shows no workout data.
 */
@Composable
fun workoutEmptyItem(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    Row(
        modifier = modifier
            .background(ThemeAccessor.colors.surface, RoundedCornerShape(24.dp))
            .padding(all = 8.dp)
            .composed {
                // The call is wrapped in composed so that remember can keep one
                // MutableInteractionSource across recompositions. Setting indication to null means
                // a tap shows no ripple or other visual feedback.
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onClick,
                )
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        StackView(
            spacing = 16.dp,
        ) {
            // The stack holds one thumbnail with an empty model and no tint.
            exerciseImageContent(imageUrl = "", isCompleted = false)
        }
        Spacer(Modifier.width(16.dp))
        Text(
            text = "The workout will be adapted according to your progress.",
            color = ThemeAccessor.colors.onSurfaceVariant,
            style = ThemeAccessor.typography.bodyMedium,
        )
    }
}

@Composable
fun workoutItem(
    modifier: Modifier = Modifier,
    item: ScheduleWorkoutUiState,
    onClick: () -> Unit,
) {
    Row(
        modifier = modifier
            .background(ThemeAccessor.colors.surface, RoundedCornerShape(24.dp))
            .padding(all = 8.dp)
            .composed {
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onClick,
                )
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        StackView(
            spacing = 16.dp,
        ) {
            // Each preview URL adds one thumbnail in list order. If the list is empty, the card
            // shows only the spacer and the text column.
            item.exercisePreviews.forEachIndexed { index, imageUrl ->
                // The first preview of a completed workout carries a badge on top of it.
                if (index == 0 && item.isCompleted) {
                    // The Box stacks the badge over the thumbnail, aligned to the top-start corner
                    // and inset 12dp from the start and 4dp from the top.
                    Box {
                        exerciseImageContent(imageUrl = imageUrl, isCompleted = true)

                        Image(
                            painter = painterResource(
                                id = DrawableResourceIds.firstDrawableId,
                            ),
                            contentDescription = null,
                            modifier = Modifier
                                .align(alignment = Alignment.TopStart)
                                .padding(start = 12.dp, top = 4.dp),
                        )
                    }
                } else {
                    // This covers every preview after the first, and also the first preview when
                    // the workout is not completed. The tint follows isCompleted, so all
                    // thumbnails in a completed workout are tinted.
                    exerciseImageContent(imageUrl = imageUrl, isCompleted = item.isCompleted)
                }
            }
        }
        Spacer(Modifier.width(16.dp))
        // The title sits above the subtitle, and both are aligned to the start.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = item.title,
                style = ThemeAccessor.typography.titleMedium,
            )
            Text(
                text = item.subtitle,
                style = ThemeAccessor.typography.bodySmall,
                fontWeight = FontWeight.Medium,
                fontFamily = ZingFontFamily,
            )
        }
    }
}
