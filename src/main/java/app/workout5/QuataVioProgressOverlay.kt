/*
 * Draws a full-screen dimming layer with a centered spinner and the caption "Optimizing for you".
 * QuataVioComposables shows it while its flag is true. The spinner and the caption share the
 * theme's primary color.
 */
package app.workout5

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.ThemeAccessor

@Composable
fun QuataVioProgressOverlay(modifier: Modifier = Modifier.fillMaxSize()) {
    // The scrim is appended to the caller's modifier, so a custom modifier still gets the
    // translucent black background; alpha 0x66 is 102 of 255, about 40% opacity.
    Column(
        modifier = modifier.background(Color(0x66000000)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Companion.CenterHorizontally
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(36.dp),
            color = ThemeAccessor.colors.primary
        )
        // A 46 dp gap separates the 36 dp spinner from the caption, and the Column's Center
        // arrangement centers the group vertically.
        Spacer(Modifier.height(46.dp))
        Text(
            text = "Optimizing for you",
            modifier = Modifier,
            color = ThemeAccessor.colors.primary,
            style = ThemeAccessor.typography.bodyLarge
        )
    }
}
