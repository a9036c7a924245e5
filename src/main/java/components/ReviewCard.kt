/*
 * Lays out one review from a CommentUiState. A header row holds a round 40 dp avatar next to the
 * author's name with the review label below it, and the quote follows underneath. Everything is
 * inset 24 dp from the sides, and the card has no actions.
 */
package components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.ThemeAccessor
import app.ui.state.CommentUiState

/**
 * A review card: the author's avatar and name with the review label, then the quote.
 */
@Composable
fun ReviewCard(
    uiState: CommentUiState,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier.padding(horizontal = 24.dp)) {
        // CenterVertically centres the two-line block of name and label against the avatar's
        // height.
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Size comes before clip, so the image is first made 40 dp square and then cut to a
            // circle. With a null content description, screen readers skip the avatar; the
            // author's name follows as text.
            Image(
                painter = painterResource(uiState.avatarImage),
                contentDescription = null,
                modifier = Modifier.size(40.dp).clip(CircleShape),
            )
            Spacer(Modifier.width(12.dp))
            Column {
                Text(
                    text = uiState.author,
                    style = ThemeAccessor.typography.titleSmall,
                    color = ThemeAccessor.colors.textPrimary,
                )
                Text(
                    text = uiState.review,
                    style = ThemeAccessor.typography.caption,
                    color = ThemeAccessor.colors.textSecondary,
                )
            }
        }
        // A 16 dp gap separates the header from the quote.
        Spacer(Modifier.height(16.dp))
        Text(
            text = uiState.quote,
            style = ThemeAccessor.typography.body,
            color = ThemeAccessor.colors.textPrimary,
        )
    }
}
