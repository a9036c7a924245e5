/*
 * Draws the confirmation screen for deleting an account on a surface-coloured background. It shows
 * an icon, a title and a note that the subscription will be cancelled, with a full-width "Got it"
 * button kept near the bottom. The only behaviour is that button, which passes its click straight
 * to onGotItClicked, and the screen holds no state of its own.
 */
package app.account2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coach.zing.fitness.R
import app.theme.ZingButton as AppButton
import app.theme.ThemeAccessor
import ui.scaffold.setLightStatusBar

@Composable
internal fun DeleteAccountScreen(
    modifier: Modifier = Modifier,
    onGotItClicked: () -> Unit,
) {
    // This runs on every composition of the screen, before the column is laid out.
    setLightStatusBar(lightStatusBar = false)

    // The background comes before systemBarsPadding, so the surface colour also fills the area
    // behind the system bars.
    Column(
        modifier = modifier
            .background(ThemeAccessor.colors.surface)
            .systemBarsPadding()
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A fixed 210 dp gap from the top inset places the icon, which sits lower than the 168 dp
        // used on the deleted screen.
        Spacer(Modifier.size(210.dp))

        Image(
            painter = painterResource(R.drawable.ic_delete_account),
            contentDescription = null,
        )

        Spacer(Modifier.size(16.dp))

        Text(
            text = "Delete Your Account",
            modifier = Modifier.fillMaxWidth(),
            style = ThemeAccessor.typography.headlineMedium,
            textAlign = TextAlign.Center,
        )

        Spacer(Modifier.size(8.dp))

        Text(
            text = "Deleting the account will cause the subscription\n" +
                "to be cancelled.",
            modifier = Modifier.fillMaxWidth(),
            style = ThemeAccessor.typography.bodyLarge,
            textAlign = TextAlign.Center,
        )

        // Weight makes this spacer take whatever height the column has left, which pushes the
        // button and its bottom gap to the end. It only grows when the caller gives the column a
        // bounded height, for example with fillMaxSize.
        Spacer(Modifier.weight(1F))

        // The click goes through unchanged, and the 16 dp vertical content padding adds to the
        // button's height beyond its text.
        AppButton(
            onClick = onGotItClicked,
            modifier = Modifier.fillMaxWidth(),
            text = "Got it",
            contentPadding = PaddingValues(vertical = 16.dp),
        )

        // This keeps the button 40 dp above the bottom system-bar inset.
        Spacer(Modifier.size(40.dp))
    }
}
