/*
 * Draws two badges with the same layout: a rounded, surface-coloured row, padded, with 8 dp
 * between a progress text and a muted days-left caption. TrophyBadge puts a fixed title before the
 * progress in caption style. TrophyBadgeProgress shows the progress alone in bodyStrong. Both show
 * the state's progress and daysLeft strings exactly as given.
 */
package trophy

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ThemeAccessor

/** The challenge badge on the plan card: workouts done and days left. */
@Composable
fun TrophyBadge(modifier: Modifier = Modifier, badge: TrophyBadgeUiState) {
    // The background is applied before the padding, so the rounded surface also covers the padded
    // area.
    Row(
        modifier = modifier
            .background(ThemeAccessor.colors.surface, RoundedCornerShape(16.dp))
            .padding(horizontal = 12.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // For example, progress "3/10" renders as "New Year Habit 3/10". An empty progress leaves
        // only the title and a trailing space.
        Text(text = "New Year Habit ${badge.progress}", style = ThemeAccessor.typography.caption)
        Text(text = badge.daysLeft, color = ThemeAccessor.colors.muted, style = ThemeAccessor.typography.caption)
    }
}

/** The same badge in the trophy screen's header. */
@Composable
fun TrophyBadgeProgress(modifier: Modifier = Modifier, badgeState: TrophyBadgeUiState) {
    // This layout repeats the one above, so a change to one badge's shape or padding does not
    // carry over to the other.
    Row(
        modifier = modifier
            .background(ThemeAccessor.colors.surface, RoundedCornerShape(16.dp))
            .padding(horizontal = 12.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = badgeState.progress, style = ThemeAccessor.typography.bodyStrong)
        // The days-left caption uses the same muted caption style in both badges.
        Text(text = badgeState.daysLeft, color = ThemeAccessor.colors.muted, style = ThemeAccessor.typography.caption)
    }
}
