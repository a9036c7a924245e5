/*
 * Draws the pause icon as a 40 dp circular button on a translucent surface-colored background, and
 * calls onPauseClicked when it is tapped.
 */
package app.ui.overlay

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.Image
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.composed
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.interaction.MutableInteractionSource
import app.theme.ThemeAccessor
import app.ui.IconResource

@Composable
fun WorkoutPauseButton(modifier: Modifier, onPauseClicked: () -> Unit) {
  Image(
    painterResource(IconResource.Pause),
    null,
    modifier
      .clip(CircleShape)
      .composed {
        // The indication and the remembered interaction source are read inside composed, so each
        // element gets its own in composition; because the clip comes earlier in the chain, the
        // click feedback stays inside the circle.
        val indication = LocalIndication.current
        val interactionSource = remember { MutableInteractionSource() }
        clickable(
          interactionSource = interactionSource,
          indication = indication,
          onClick = { onPauseClicked() }
        )
      }
      .size(40.dp)
      .background(ThemeAccessor.colors.surface.copy(alpha = 0.16f)),
    contentScale = ContentScale.Crop
  )
}
