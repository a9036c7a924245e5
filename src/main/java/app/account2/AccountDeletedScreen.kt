/*
 * Draws the static screen shown after an account is deleted: an icon, a title, a description, a
 * divider and a closing note, stacked from the top in one centred column. It has no state and no
 * callbacks, and the caller's modifier comes first, so any size it sets applies outside the
 * padding.
 */
package app.account2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coach.zing.fitness.R
import app.theme.ThemeAccessor

@Composable
internal fun AccountDeletedScreen(modifier: Modifier = Modifier) {
    // The 24 dp side margins are applied inside the system-bar insets, because the padding comes
    // after systemBarsPadding.
    Column(
        modifier = modifier
            .systemBarsPadding()
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A fixed 168 dp gap below the top inset places the icon, and it does not scale with
        // screen height.
        Spacer(Modifier.size(168.dp))

        // With a null description, accessibility services treat the icon as decorative.
        Image(
            painter = painterResource(R.drawable.ic_account_deleted),
            contentDescription = null,
            modifier = Modifier,
        )

        Spacer(Modifier.size(16.dp))

        // Full width lets TextAlign.Center centre each line across the whole column, not just
        // within the text's own bounds.
        Text(
            text = stringResource(R.string.account_deleted_title),
            modifier = Modifier.fillMaxWidth(),
            style = ThemeAccessor.typography.headlineMedium,
            textAlign = TextAlign.Center,
        )

        Spacer(Modifier.size(8.dp))

        Text(
            text = stringResource(R.string.account_deleted_description),
            modifier = Modifier.fillMaxWidth(),
            style = ThemeAccessor.typography.bodyLarge,
            textAlign = TextAlign.Center,
        )

        // The vertical padding adds 31 dp above and below the line, which separates it from the
        // texts on either side.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 31.dp),
            color = ThemeAccessor.colors.outline,
        )

        // The line break is fixed in the string, so the note always breaks there, and may wrap
        // again on narrow screens.
        Text(
            text = "If you want to use Fitora as a new user, please\n" +
                "reload the application.",
            modifier = Modifier.fillMaxWidth(),
            style = ThemeAccessor.typography.bodyLarge,
            textAlign = TextAlign.Center,
        )
    }
}
