/*
 * Draws a full-width row with one button per entry in the like state, and each button reports that
 * entry's LikeType through onClick. The composable keeps no state of its own. The highlight comes
 * only from each entry's isSelected flag, so the caller must supply new state after a click for
 * the highlight to change.
 */
package workout.feedback.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.ShapeDefaults.shapes as AppShapes
import app.theme.ButtonColorDefaults
import app.theme.ThemeAccessor
import feedback.FeedbackIcons
import feedback2.FeedbackUiBlock
import feedback2.LikeType

@Composable
fun ColumnScope.FeedbackLikeBlock(
    state: FeedbackUiBlock.LikeUiBlock,
    onClick: (LikeType) -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // Each entry gets an equal share through weight(1f). With two entries in a row of width W,
        // each button is (W − 4dp) / 2 wide, because of the single 4dp gap.
        state.states.forEach { like ->
            Button(
                onClick = { onClick(like.type) },
                modifier = Modifier.weight(1f),
                elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp, 0.dp),
                shape = AppShapes.small,
                colors = if (like.isSelected) {
                    // Selected entries use the dark colours. Unselected ones use primary as the
                    // background and onSurface for the content.
                    ButtonColorDefaults.darkButtonColors
                } else {
                    ButtonDefaults.buttonColors(
                        backgroundColor = ThemeAccessor.colors.primary,
                        contentColor = ThemeAccessor.colors.onSurface
                    )
                },
                contentPadding = PaddingValues(vertical = 20.dp),
            ) {
                // Any type other than LIKE shows the dislike icon. The content description is
                // null, so the icon carries no spoken label.
                Icon(
                    painter = painterResource(
                        if (like.type == LikeType.LIKE) FeedbackIcons.likeIcon else FeedbackIcons.dislikeIcon
                    ),
                    contentDescription = null,
                )
            }
        }
    }
}
