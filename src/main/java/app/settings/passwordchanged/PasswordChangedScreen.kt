/*
 * Shows a confirmation that the password was changed: a white circle holding an icon, with a
 * centered caption beneath it. The screen gets its view model from Hilt by default, sets the
 * status bar through setLightStatusBar and swallows back presses, so nothing in this composable
 * leads away from it.
 */
package app.settings.passwordchanged

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coach.zing.fitness.feature.settings.passwordchanged.PasswordChangedViewModel
import app.resources.DrawableIds
import ui.scaffold.setLightStatusBar
import app.theme.ColorPalette as AppColors
import app.theme.ThemeAccessor as AppTheme

@Composable
fun PasswordChangedScreen(
    modifier: Modifier = Modifier,
    model: PasswordChangedViewModel = hiltViewModel(),
) {
    setLightStatusBar(false)

    // Back presses are consumed and do nothing on this screen.
    BackHandler {
    }

    // systemBarsPadding keeps the column clear of the status and navigation bars before the 24 dp
    // side margins apply.
    Column(
        modifier = modifier.systemBarsPadding().padding(horizontal = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // A fixed 256 dp gap sets how far the circle sits from the top, rather than centering it
        // vertically.
        Spacer(modifier = Modifier.height(256.dp))
        // clip comes first, so the 220 dp white background is drawn inside a circle instead of a
        // square.
        Box(
            modifier = Modifier
                .clip(CircleShape)
                .size(220.dp)
                .background(AppColors.white)
            , contentAlignment = Alignment.Center
        ) {
            // Icon
            Image(
                painter = painterResource(id = DrawableIds.passwordChangedIcon),
                contentDescription = null,
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        // Text
        Text(
            text = "Password Successfully\nChanged",
            style = AppTheme.typography.headlineMedium,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
        )
    }
}
