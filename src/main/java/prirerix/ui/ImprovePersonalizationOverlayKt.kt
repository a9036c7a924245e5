/*
 * Draws a full-screen dimmed backdrop with a rounded card pinned to its bottom edge, holding an
 * illustration, a centred heading, a paragraph and three stacked full-width buttons. It keeps no
 * state: each button passes its tap straight to its own callback. Nothing here hides the overlay,
 * so the caller decides whether it is dismissed and whether the choice is remembered.
 */
package prirerix.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coach.zing.fitness.R
import app.theme.ZingButton as AppButton
import app.theme.ThemeAccessor

@Composable
fun ImprovePersonalizationOverlay(
    modifier: Modifier = Modifier,
    onSkipForNowClicked: () -> Unit,
    onDontAskAgainClicked: () -> Unit,
    onCancelClicked: () -> Unit
) {
    // fillMaxSize makes the tint fill the whole space the overlay is given, which leaves room for
    // the card to align to the bottom. In the card's modifier chain, order matters: the first 4dp
    // padding is applied before the rounded background, so a margin showing the tint stays around
    // the card, while the later 24dp padding falls inside the painted card and spaces the content
    // from its edge.
    Box(
        modifier
            .fillMaxSize()
            .background(ThemeAccessor.colors.overlayBackground)
    ) {
        // Card pinned to the bottom of the overlay
        Column(
            Modifier
                .align(Alignment.BottomCenter)
                .padding(4.dp)
                .background(ThemeAccessor.colors.cardBackground, RoundedCornerShape(28.dp))
                .fillMaxWidth()
                .padding(24.dp)
        ) {
            // A null contentDescription makes accessibility services treat the picture as
            // decorative, and the Column-scoped align centres only this child.
            Image(
                painter = painterResource(R.drawable.improve_personalization),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )

            Spacer(Modifier.height(16.dp))

            // fillMaxWidth gives TextAlign.Center the card's full width to centre within. A
            // content-sized Text would leave the alignment with no effect.
            Text(
                text = "Improve Personalization",
                modifier = Modifier.fillMaxWidth(),
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                style = ThemeAccessor.typography.heading
            )

            Spacer(Modifier.height(16.dp))

            // The explicit fontSize and fontWeight override the matching values in the body style.
            Text(
                text = "During your first workouts, Liftwise will ask you to rate some exercises. Providing this data will help Liftwise adjust future workout personalization.",
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium,
                style = ThemeAccessor.typography.body
            )

            Spacer(Modifier.height(24.dp))

            // The three buttons share text-button colours and 13dp vertical padding, with no
            // spacer between them, so only their padding separates them.
            AppButton(
                modifier = Modifier.fillMaxWidth(),
                text = "Skip For Now",
                onClick = onSkipForNowClicked,
                colors = ButtonDefaults.textButtonColors(),
                contentPadding = PaddingValues(vertical = 13.dp)
            )

            AppButton(
                modifier = Modifier.fillMaxWidth(),
                text = "Don’t Ask Me Again",
                onClick = onDontAskAgainClicked,
                colors = ButtonDefaults.textButtonColors(),
                contentPadding = PaddingValues(vertical = 13.dp)
            )

            AppButton(
                modifier = Modifier.fillMaxWidth(),
                text = "Cancel",
                onClick = onCancelClicked,
                colors = ButtonDefaults.textButtonColors(),
                contentPadding = PaddingValues(vertical = 13.dp)
            )
        }
    }
}
