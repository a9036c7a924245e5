/*
 * Draws a scrim in the theme's overlay color over whatever area the caller's modifier sizes it to,
 * with an indeterminate spinner centered inside. The Box is clickable with an empty handler, so
 * taps land on it instead of reaching content underneath.
 */
package ui.scaffold

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.ThemeAccessor

@Composable
fun ProgressOverlay(modifier: Modifier) {
    Box(
        modifier = modifier
            .background(ThemeAccessor.colors.overlay)
            .clickable(
                // disable clicks and ripple effect on the first layer
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = {},
            ),
        contentAlignment = Alignment.Center,
    ) {
        // No progress value is given, so the indicator spins indefinitely until the caller removes
        // the overlay.
        CircularProgressIndicator(color = ThemeAccessor.colors.foreground)
    }
}
