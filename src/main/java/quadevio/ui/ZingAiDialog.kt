/*
 * Shows a centered card over a full-screen overlay with a decorative image, a fixed "Zing AI"
 * title, the text from the given state, and a full-width "Got It" button. The overlay tap and the
 * button both call the same onDismiss callback. The composable keeps no visibility state of its
 * own, so the caller decides when it is shown and must react to onDismiss to hide it.
 */
package quadevio.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.Image
import app.home.ZingAiUiState
import app.resources.DrawableIds
import app.theme.ThemeAccessor
import app.theme.ZingButton

@Composable
fun ZingAiDialog(
    modifier: Modifier = Modifier,
    state: ZingAiUiState,
    onDismiss: () -> Unit,
) {
    // Full-screen overlay; tapping anywhere dismisses the dialog without a ripple
    Box(
        modifier = modifier
            .background(ThemeAccessor.colors.overlay)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onDismiss,
            ),
    ) {
        // Modifiers apply in order: the system-bar insets and the 4dp margin sit outside the
        // rounded surface, and the 24dp padding after the background sits inside the card. Moving
        // a padding across the background call would change where the card edge is drawn.
        Column(
            modifier = Modifier
                .systemBarsPadding()
                .padding(4.dp)
                .align(Alignment.Center)
                .background(ThemeAccessor.colors.surface, RoundedCornerShape(32.dp))
                .padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null contentDescription marks the image as decorative, so accessibility services
            // skip it.
            Image(
                painter = painterResource(id = DrawableIds.zingAi),
                contentDescription = null,
            )
            // The vertical rhythm is 16dp after the image, 16dp after the title and 24dp before
            // the button.
            Spacer(modifier = Modifier.height(16.dp))

            Text(
                text = "Zing AI",
                style = ThemeAccessor.typography.title,
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = state.text,
                style = ThemeAccessor.typography.body,
            )
            Spacer(modifier = Modifier.height(24.dp))
            // The button reuses onDismiss, so it closes the dialog in the same way as tapping the
            // overlay.
            ZingButton(
                modifier = Modifier.fillMaxWidth(),
                text = "Got It",
                onClick = onDismiss,
                contentPadding = PaddingValues(vertical = 16.dp),
            )
        }
    }
}
