/*
 * Draws a circular checkbox whose state belongs to the caller. An outlined circle in inactiveColor
 * is always drawn, and when checked, a check icon on a filled activeColor circle fades and scales
 * in over it. Tapping only reports the negated value, so the look changes once the caller passes a
 * new checked value.
 */
package exercise.category.composable

import utils.dpToPx

import coach.zing.fitness.R
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.ThemeAccessor
import compose.utils.dpToPx

@Composable
fun RoundedCheckBox(
    modifier: Modifier = Modifier,
    checked: Boolean,
    activeColor: Color = ThemeAccessor.colors.primary,
    inactiveColor: Color = ThemeAccessor.colors.secondary,
    onCheckedChange: (Boolean) -> Unit,
) {
    // The stroke width and the radius math below are in pixels, so 2 dp is converted once per
    // composition.
    val strokeWidth: Float = 2.dp.dpToPx()
    Box(
        modifier = modifier
            .composed {
                // removes ripple effect
                val interactionSource = remember { MutableInteractionSource() }
                // Composed gives remember a composition to run in, so the interaction source
                // survives recompositions of this modifier.
                clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = { onCheckedChange(!checked) }
                )
            },
        contentAlignment = Alignment.Center
    ) {
        Canvas(
            modifier = Modifier
                .fillMaxWidth(),
        ) {
            // The stroke is centred on the circle's path, so subtracting its width keeps the outer
            // edge inside the canvas: a height of 60 px and a stroke of 6 px give radius 27 and an
            // outer edge at 30, exactly half the height.
            drawCircle(
                color = inactiveColor,
                radius = (size.height - strokeWidth) / 2,
                style = Stroke(width = strokeWidth)
            )
        }
        AnimatedVisibility(
            visible = checked,
            enter = fadeIn() + scaleIn(),
            exit = fadeOut() + scaleOut(),
        ) {
            // Clipping before background fills a circle in activeColor; the uneven top and bottom
            // padding sets the icon 1 dp below centre.
            Image(
                painter = painterResource(id = R.drawable.ic_check),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(CircleShape)
                    .background(activeColor)
                    .padding(horizontal = 4.dp)
                    .padding(top = 5.dp, bottom = 3.dp),
            )
        }
    }
}
