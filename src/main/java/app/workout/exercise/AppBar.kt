/*
 * Draws a centered title bar that fades as a whole with the alpha returned by titleAlpha, and can
 * show a circular close button at the right that calls onCloseClicked. The title and the button
 * are both children of one Box, so the button overlays the title's row and takes no width from it.
 */
package app.workout.exercise

import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.resources.DrawableIds
import app.theme.ThemeAccessor

@Composable
fun AppBar(
    modifier: Modifier = Modifier,
    title: String,
    titleAlpha: () -> Float,
    hasCloseButton: Boolean,
    onCloseClicked: () -> Unit,
) {
    // titleAlpha is called inside the graphicsLayer block, so a changing value is read at the
    // layer stage. The alpha covers the background and every child, not just the text.
    Box(
        modifier = modifier
            .graphicsLayer { alpha = titleAlpha() }
            .background(color = ThemeAccessor.colors.appBarBackground),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = title,
            modifier = Modifier.align(Alignment.Center),
            style = ThemeAccessor.typography.appBarTitle,
        )

        if (hasCloseButton) {
            // The clip comes before the click handler, so the pressed indication stays inside the
            // circle. The padding of 20.dp top and 24.dp end lies outside the clipped area.
            Image(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(
                        top = 20.dp,
                        end = 24.dp,
                    )
                    .clip(CircleShape)
                    .composed {
                        // Clickable with the default indication and its own interaction source
                        val indication = LocalIndication.current
                        val interactionSource = remember { MutableInteractionSource() }
                        // A tap goes straight to onCloseClicked, and the bar keeps no state of its
                        // own.
                        clickable(interactionSource, indication) {
                            onCloseClicked()
                        }
                    },
                painter = painterResource(DrawableIds.drawableId18),
                contentDescription = null,
            )
        }
    }
}
