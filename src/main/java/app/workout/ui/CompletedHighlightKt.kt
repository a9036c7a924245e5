/*
 * Draws a completed marker: a 36dp rounded square filled with the default text color, with a
 * centered 12dp completed image tinted by the theme icon tint.
 */
package app.workout.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.resources.DrawableIds
import app.theme.ThemeAccessor
import app.theme.TextDefaults

@Composable fun CompletedHighlight(modifier: Modifier = Modifier) {
    // Alpha is forced to 1 so the tile stays opaque even when the default text color carries
    // transparency.
    Box(
        modifier = modifier
            .size(36.dp)
            .background(
                TextDefaults.defaultColor.copy(alpha = 1f),
                shape = RoundedCornerShape(8.dp)
            )
    ) {
        Image(
            painterResource(DrawableIds.completed),
            contentDescription = null,
            modifier = Modifier.size(12.dp).align(Alignment.Center),
            colorFilter = ColorFilter.tint(ThemeAccessor.colors.iconTint)
        )
    }
}
