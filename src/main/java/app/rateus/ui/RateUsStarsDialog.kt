/*
 * Renders the star-rating dialog as a row of five tappable star images inside ZingAlertDialog,
 * passing OK, cancel and dismiss straight through to the caller. The dialog keeps no selection of
 * its own: a tap only reports a 1-based rating through onStarClick, and the highlighting comes
 * entirely from state.selectedStars. The caller must therefore write each reported rating back
 * into state before the tapped stars appear filled.
 */
package app.rateus.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.ThemeAccessor
import coach.zing.fitness.R
import ui.ratesus.RateUsStarsDialogUiState
import ui.scaffold.ZingAlertDialog

@Composable
fun RateUsStarsDialog(
    modifier: Modifier = Modifier,
    state: RateUsStarsDialogUiState,
    onStarClick: (Int) -> Unit,
    onOkClick: () -> Unit,
    onCancelClick: () -> Unit,
    onDismiss: () -> Unit
) {
    ZingAlertDialog(
        modifier = modifier,
        title = "Enjoying Fitora?",
        subtitle = "Tap a star to rate it.",
        onOkClick = onOkClick,
        onCancelClick = onCancelClick,
        onDismiss = onDismiss,
        content = {
            Row(
                horizontalArrangement = Arrangement.spacedBy(22.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                (0 until 5).forEach { index ->
                    val starMod = Modifier.composed {
                        // The remember call sits inside composed so that each star keeps its own
                        // interaction source across recompositions.
                        val interactionSource = remember { MutableInteractionSource() }
                        // Setting indication to null removes the press feedback, so a tap shows up
                        // only through the change in tint.
                        clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = { onStarClick(index + 1) }
                        )
                    }
                    // With selectedStars = 3, indices 0 to 2 draw untinted and indices 3 and 4
                    // draw tinted. A value of 0 tints all five stars, and 5 or more leaves every
                    // star untinted.
                    Image(
                        painter = painterResource(R.drawable.star),
                        contentDescription = null,
                        modifier = starMod,
                        // Stars beyond the current selection are tinted as inactive
                        colorFilter = if (index >= state.selectedStars) ColorFilter.tint(
                            color = ThemeAccessor.colors.inactive
                        ) else null
                    )
                }
            }
        }
    )
}
