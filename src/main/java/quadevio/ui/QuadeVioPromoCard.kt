/*
 * Draws a rounded card in which the picture, two lines of text and two full-width buttons stack in
 * one column. Both taps go straight back to the caller through onTryClick and onSampleClick. The
 * card keeps no state: the image id, the two callbacks and the modifier are all it takes from
 * outside.
 */
package quadevio.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.ThemeAccessor
import app.theme.ZingButton

/**
 * The body scan prompt on Home while there is no report yet: the picture for the user's gender, a
 * try button and a link to a sample report. A picture of 0 is left out.
 */
@Composable
fun QuadeVioPromoCard(
    modifier: Modifier = Modifier,
    @DrawableRes image: Int,
    onTryClick: () -> Unit,
    onSampleClick: () -> Unit,
) {
    // The caller's modifier comes first, and the clip comes before the background so the
    // background is painted only inside the 24 dp rounded corners.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(24.dp))
            .background(ThemeAccessor.colors.cardBackground),
    ) {
        // Android resource ids are never 0, so 0 marks no picture here; leaving out the Image also
        // drops its 160 dp band, so the text section then starts at the card's top edge.
        if (image != 0) {
            // Crop fills the fixed 160 dp band at full width and cuts off whatever part of the
            // picture does not fit that shape.
            Image(
                painter = painterResource(image),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().height(160.dp),
                contentScale = ContentScale.Crop,
            )
        }
        // The text and buttons get their own padded column so the picture above can stay edge to
        // edge.
        Column(modifier = Modifier.padding(24.dp)) {
            Text(text = "Body Scan", style = ThemeAccessor.typography.titleMedium)
            Spacer(Modifier.height(8.dp))
            Text(
                text = "Two photos give your body composition: fat, lean mass and where to focus.",
                style = ThemeAccessor.typography.body,
            )
            Spacer(Modifier.height(16.dp))
            ZingButton(
                modifier = Modifier.fillMaxWidth(),
                text = "Try now",
                onClick = onTryClick,
                contentPadding = PaddingValues(vertical = 16.dp),
            )
            Spacer(Modifier.height(8.dp))
            // Same width and padding as the try button, but with the theme's secondary colours so
            // the sample link ranks below it.
            ZingButton(
                modifier = Modifier.fillMaxWidth(),
                text = "See sample report",
                onClick = onSampleClick,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = ThemeAccessor.colors.secondaryButtonBackground,
                    contentColor = ThemeAccessor.colors.secondaryButtonContent,
                ),
                contentPadding = PaddingValues(vertical = 16.dp),
            )
        }
    }
}
