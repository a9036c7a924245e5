/*
 * Renders a stack of exercise thumbnails, drawing each photo through ZingOverlappedImage inside a
 * StackView with 8 dp spacing. ExerciseImagesStack passes one highlight to every image and marks
 * only index 0 as focused. ExerciseImage therefore gives the primary border only to the first
 * photo, and only when the highlight is ACTIVE. A COMPLETED highlight tints every photo and adds a
 * corner badge.
 */
package workout.item

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.TextDefaults
import app.theme.ThemeAccessor
import ui.scaffold.ZingOverlappedImage
import app.workout.ui.CompletedHighlight
import kotlinx.collections.immutable.ImmutableList
import workout.ui.ExerciseHighlight
import workout.ui2.StackView

@Composable
private fun ExerciseImage(
    photoUrl: String,
    focused: Boolean,
    highlight: ExerciseHighlight,
) {
    // Every other image still gets a 2 dp border in the background color, so the border width
    // never changes between states.
    val borderColor = if (focused && highlight == ExerciseHighlight.ACTIVE)
        ThemeAccessor.colors.primary
    else
        ThemeAccessor.colors.background
    // A null overlay leaves the photo untinted.
    val tint = if (highlight == ExerciseHighlight.COMPLETED)
        TextDefaults.defaultColor
    else
        null

    ZingOverlappedImage(
        modifier = Modifier,
        size = 64.dp,
        image = photoUrl,
        border = BorderStroke(2.dp, borderColor),
        overlayColor = tint,
    )
}

@Composable
fun ExerciseImagesStack(
    modifier: Modifier = Modifier,
    images: ImmutableList<String>,
    highlight: ExerciseHighlight,
) {
    Box(
        modifier = modifier
    ) {
        StackView(
            spacing = 8.dp,
            content = {
                // Only the first image can carry the active border
                images.forEachIndexed { index, imageUrl ->
                    ExerciseImage(imageUrl, index == 0, highlight)
                }
            }
        )
        // The badge is drawn after the stack so it sits on top, shifted 6 dp right and 6 dp down
        // from the box's bottom-end corner.
        if (highlight == ExerciseHighlight.COMPLETED) {
            CompletedHighlight(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .offset(6.dp, 6.dp)
            )
        }
    }
}
