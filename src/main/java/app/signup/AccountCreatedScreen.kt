/*
 * Renders a full-screen confirmation after an account is created, backed by an
 * AccountCreatedViewModel that Hilt supplies by default. The screen blocks back navigation and
 * passes each resume to the view model's onResume through ResumeEffect. It stacks a circular
 * illustration, a headline, a subtitle and a full-width button from top to bottom. The only user
 * action it sends out is the button click, which goes to onStartJourneyClicked; the screen itself
 * performs no navigation.
 */
package app.signup

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.resources.DrawableIds
import app.theme.TextDefaults
import app.theme.ThemeAccessor
import app.theme.ZingButton
import compose.utils.ResumeEffect
import coach.zing.fitness.presentation.authorization.signup.AccountCreatedViewModel
import ui.scaffold.setLightStatusBar

@Composable
fun AccountCreatedScreen(modifier: Modifier = Modifier.Companion.fillMaxSize(), model: AccountCreatedViewModel = hiltViewModel()) {
    // Called directly in the composable body rather than inside an effect, so false is passed to
    // setLightStatusBar again on every recomposition.
    setLightStatusBar(false)

    // Consume back presses so the user cannot leave this screen by going back.
    BackHandler {}

    // Passes onResume as a bound reference, so the callbacks reach this same model instance.
    ResumeEffect(model::onResume)

    Column(
        modifier = modifier
            .statusBarsPadding()
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Companion.CenterHorizontally
    ) {
        // A fixed 210 dp gap below the status bar inset; together with the weight spacer further
        // down, it keeps the illustration near the top whatever the screen height.
        Spacer(Modifier.Companion.height(210.dp))
        // clip comes before size and background, so the background fill is drawn inside the 220 dp
        // circle rather than as a square.
        Box(
            Modifier.Companion
                .clip(CircleShape)
                .size(220.dp)
                .background(TextDefaults.defaultColor),
            contentAlignment = Alignment.Companion.Center
        ) {
            // The image is decorative, so a null contentDescription keeps accessibility services
            // from announcing it; with no size modifier it draws at its painter's intrinsic size,
            // centered in the circle.
            Image(
                painter = painterResource(DrawableIds.accountCreated),
                contentDescription = null,
                modifier = Modifier.Companion
            )
        }
        Spacer(Modifier.Companion.height(16.dp))
        // The embedded newline forces a two-line headline, and fillMaxWidth lets TextAlign.Center
        // center each line across the full column width.
        Text(
            text = "Account Successfully\nCreated",
            modifier = Modifier.Companion.fillMaxWidth(),
            style = ThemeAccessor.typography.headline,
            textAlign = TextAlign.Companion.Center
        )
        Spacer(Modifier.Companion.height(8.dp))
        Text(
            text = "Start your fitness journey with FitNova.",
            modifier = Modifier.Companion.fillMaxWidth(),
            style = ThemeAccessor.typography.body,
            textAlign = TextAlign.Companion.Center
        )

        // weight(1f), which is available because this lambda runs in ColumnScope, takes all
        // leftover vertical space and so pushes the button toward the bottom.
        Spacer(Modifier.Companion.weight(1f))

        // The 16 dp vertical content padding sets the button's height, and the 40 dp spacer after
        // it keeps the button off the bottom edge.
        ZingButton(
            modifier = Modifier.Companion.fillMaxWidth(),
            text = "Start Journey",
            onClick = model::onStartJourneyClicked,
            contentPadding = PaddingValues(vertical = 16.dp)
        )

        Spacer(Modifier.Companion.height(40.dp))
    }
}
