/*
 * Draws a warning card whose colours and texts all come from one QuadeVioWarningUiState: a
 * pill-shaped caption on top, then a bold title and a plain description below it.
 */
package quadevio.report.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.ThemeAccessor

@Composable
fun QuadeVioWarning(
    modifier: Modifier = Modifier,
    state: QuadeVioWarningUiState
) {
    Column(
        modifier = modifier
            .background(state.cardBgColor, RoundedCornerShape(24.dp))
            .padding(24.dp)
    ) {
        // A 120 dp radius is larger than half the caption's height, so the corners are clamped and
        // the caption becomes a full pill. Because background precedes padding, the colour fills
        // the padding too.
        Text(
            modifier = Modifier
                .background(state.captionBgColor, RoundedCornerShape(120.dp))
                .padding(horizontal = 16.dp, vertical = 8.dp),
            text = state.captionTitle,
            style = ThemeAccessor.typography.caption,
            color = ThemeAccessor.colors.surface
        )

        Spacer(modifier = Modifier.height(24.dp))

        Text(
            text = state.title,
            fontWeight = FontWeight.SemiBold,
            style = ThemeAccessor.typography.body
        )

        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = state.description,
            style = ThemeAccessor.typography.body
        )
    }
}
