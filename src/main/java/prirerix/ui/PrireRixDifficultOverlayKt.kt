/*
 * Shows a bottom-anchored rounded card over a tinted backdrop that explains why a set is rated,
 * with one button that hands the tap to onGotItClicked. There is no internal state or dismissal,
 * so the caller must remove the overlay in that callback.
 */
package prirerix.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coach.zing.fitness.R
import app.theme.ZingButton as AppButton
import app.theme.ThemeAccessor

@Composable
fun PrireRixDifficultOverlay(
    modifier: Modifier = Modifier,
    onGotItClicked: () -> Unit
) {
    // The box calls no fillMaxSize, so the tinted backdrop covers the screen only when the
    // caller's modifier makes it fill. Otherwise the box wraps the card.
    Box(
        modifier
            .background(ThemeAccessor.colors.overlayBackground)
    ) {
        // Card pinned to the bottom of the overlay
        Column(
            Modifier
                .align(Alignment.BottomCenter)
                .padding(4.dp)
                .fillMaxWidth()
                .background(ThemeAccessor.colors.cardBackground, RoundedCornerShape(32.dp))
                .padding(24.dp)
        ) {
            Image(
                painter = painterResource(R.drawable.weight_personalization_difficult),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )

            // No spacer separates the image from the title, and the title keeps the Text default
            // start alignment rather than being centred.
            Text(
                text = "How difficult was that set?",
                style = ThemeAccessor.typography.title
            )
            Spacer(Modifier.height(16.dp))
            Text(
                text = "Rating your exertion level helps me optimize the weights I recommend for you in the future.",
                style = ThemeAccessor.typography.paragraph
            )
            Spacer(Modifier.height(16.dp))
            // Unlike the text-style buttons of the other overlay, this button keeps AppButton's
            // default colours and uses 16dp vertical padding.
            AppButton(
                modifier = Modifier.fillMaxWidth(),
                text = "Got it",
                onClick = onGotItClicked,
                contentPadding = PaddingValues(vertical = 16.dp)
            )
        }
    }
}
