/*
 * Draws a dark scrim across the whole screen with a panel pinned to its bottom edge, holding a
 * title, a short message and two full-width buttons. It keeps no state and never hides itself; the
 * caller decides when it is shown and removes it from the composition in response to either
 * callback.
 */
package health.connect.permissions

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.ButtonColorDefaults
import app.theme.ThemeAccessor
import app.theme.ZingButton

/**
 * Full-screen prompt asking the user to turn on workout reminders. onGetReminder goes on to the
 * system's notification permission; onDismiss (the "Not now" button or system back) closes it.
 */
@Composable
fun AskNotificationOverlay(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
    onGetReminder: () -> Unit,
) {
    // Registered while this prompt is in the composition, so system back reaches onDismiss instead
    // of the screen or navigation beneath it.
    BackHandler(onBack = onDismiss)
    // BottomCenter keeps the panel at the foot of the full-screen scrim, however tall its content
    // is.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(ThemeAccessor.colors.scrim)
            // Swallows taps so the screen underneath can't be used while the prompt is up.
            .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {},
        contentAlignment = Alignment.BottomCenter,
    ) {
        // Modifier order matters here: the background is drawn before the navigation bar inset is
        // applied, so the rounded panel reaches under the navigation bar while its text and
        // buttons stay above it, with a further 24 dp inside.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(ThemeAccessor.colors.background, RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
                .navigationBarsPadding()
                .padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = "Never Miss a Workout",
                style = ThemeAccessor.typography.title,
                color = ThemeAccessor.colors.textPrimary,
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(16.dp))
            Text(
                text = "Turn on notifications and I'll remind you when it's time to train.",
                style = ThemeAccessor.typography.body,
                color = ThemeAccessor.colors.textSecondary,
                textAlign = TextAlign.Center,
            )
            // The larger gap sets the buttons apart from the text, and the smaller one below
            // separates the two buttons.
            Spacer(Modifier.height(32.dp))
            ZingButton(
                modifier = Modifier.fillMaxWidth(),
                text = "Get Reminders",
                onClick = onGetReminder,
                colors = ButtonColorDefaults.darkButtonColors,
            )
            Spacer(Modifier.height(8.dp))
            // This button uses the same callback as back, so both ways out end the prompt alike.
            ZingButton(
                modifier = Modifier.fillMaxWidth(),
                text = "Not Now",
                onClick = onDismiss,
                colors = ButtonColorDefaults.coolGreyButtonColors,
            )
        }
    }
}
