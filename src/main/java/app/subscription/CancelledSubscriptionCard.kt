/*
 * Draws a rounded card stating that the subscription is cancelled, followed by one row pairing a
 * localized expiry label with the given date in the accent colour.
 */
package app.subscription

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.settings3.UiStrings
import app.theme.ThemeAccessor

/**
 * Shown instead of the plan's card once the subscription is cancelled: it says so and when the
 * paid access ends.
 */
@Composable
fun CancelledSubscriptionCard(modifier: Modifier = Modifier, expiresAt: String) {
    // Clip comes before background so the surface fill takes the 24dp rounded corners; the padding
    // after them insets the content within the coloured area.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(24.dp))
            .background(ThemeAccessor.colors.surface)
            .padding(24.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = "Your subscription is cancelled",
            color = ThemeAccessor.colors.onSurface,
            style = ThemeAccessor.typography.titleLarge,
        )
        Spacer(modifier = Modifier.height(16.dp))
        Row {
            Text(
                text = stringResource(UiStrings.expireDateLabel),
                color = ThemeAccessor.colors.onSurface,
                style = ThemeAccessor.typography.titleMedium,
            )
            Spacer(modifier = Modifier.width(4.dp))
            // expiresAt is shown exactly as passed, so the caller formats the date; only the label
            // is localized, while the heading above is fixed English text.
            Text(
                text = expiresAt,
                color = ThemeAccessor.colors.accent,
                style = ThemeAccessor.typography.bodyMedium,
            )
        }
    }
}
