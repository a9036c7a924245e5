/*
 * Shows a rounded light-grey card with a cropped full-width image, a headline and a body
 * paragraph. The paragraph inserts the caller's kcal text as given and the marathon count as an
 * integer. The card holds no state. Its content is laid out top to bottom with fixed spacers
 * between the parts.
 */
package quadevio.report.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.Image
import androidx.compose.material3.Text
import androidx.compose.ui.res.painterResource
import app.jalvebex.ScanDrawableIds
import app.theme.ThemeAccessor

@Composable
fun QuadeVioMarathonCard(
    modifier: Modifier = Modifier
        .fillMaxWidth(),
    kcal: String,
    marathons: Int,
) {
    // The background is applied before the padding, so the 24 dp padding sits inside the grey
    // rounded fill.
    Column(
        modifier = modifier
            .background(color = Color(0xFFF3F4F7), shape = RoundedCornerShape(24.dp))
            .padding(24.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Crop scaling fills the full width and cuts off any overflow. The clip then rounds the
        // visible corners to 16 dp, inside the card's own 24 dp corners.
        Image(
            modifier = Modifier
                .clip(RoundedCornerShape(16.dp))
                .fillMaxWidth(),
            painter = painterResource(id = ScanDrawableIds.scanIconLowR),
            contentDescription = null,
            contentScale = ContentScale.Crop,
        )
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = "No rest for the wicked",
            style = ThemeAccessor.typography.headline,
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            modifier = Modifier.fillMaxWidth(),
            text =
                "Even when you\u2019re idle, your engine is still running. Your body burns " +
                        "$kcal kcal per year when it rests. That\u2019s equivalent to" +
                        " $marathons NYC Marathons. *wipes brow*",
            style = ThemeAccessor.typography.body,
        )
    }
}
