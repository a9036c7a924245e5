/*
 * Shows a ready report as one tappable rounded row, with two lines of text and an optional small
 * picture, all read from one QuadeVioReportReadyCardUiState. The card holds no state and passes
 * the tap to onClick unchanged.
 */
package quadevio.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.home.QuadeVioReportReadyCardUiState
import app.theme.ThemeAccessor

/**
 * The body scan card once a report is ready but not unlocked: when it was measured and the
 * picture for the user's gender. A tap opens the report.
 */
@Composable
fun QuadeVioStatusCard(
    modifier: Modifier = Modifier,
    state: QuadeVioReportReadyCardUiState,
    onClick: () -> Unit,
) {
    // Clickable comes before padding, so the whole card, padding included, takes the tap; the clip
    // ahead of it keeps the ripple inside the rounded shape.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(24.dp))
            .background(ThemeAccessor.colors.cardBackground)
            .clickable(onClick = onClick)
            .padding(24.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1 gives the text all the width the picture leaves, which pushes the picture to
        // the row's end.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = "Your report is ready", style = ThemeAccessor.typography.titleMedium)
            Text(text = "Measured ${state.date}", color = ThemeAccessor.colors.secondaryText, style = ThemeAccessor.typography.caption)
        }
        // With an image id of 0 the spacer and picture are both skipped, so the text keeps the
        // full width.
        if (state.image != 0) {
            Spacer(Modifier.width(16.dp))
            Image(painter = painterResource(state.image), contentDescription = null, modifier = Modifier.size(64.dp))
        }
    }
}
