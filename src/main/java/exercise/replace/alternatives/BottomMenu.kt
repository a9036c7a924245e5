/*
 * Draws a column of three tappable rows separated by dividers. Each row forwards a tap to one of
 * the caller's callbacks for all exercises, muscle groups or equipment. ZingImageTextItemRow
 * builds every row from an ImageTextItemUiState: a clipped icon, a title with an optional
 * subtitle, and a trailing icon pushed to the far edge. Taps register on the row and show no
 * ripple.
 */
package exercise.replace.alternatives

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import common.CommonIcons
import resources.MainColorIcon
import resources.StringID
import ui.state.ImageTextItemUiState
import app.theme.ThemeAccessor as Theme

@Composable
fun BottomMenu(
    onAllExercisesClicked: () -> Unit,
    onByMuscleGroupClicked: () -> Unit,
    onByEquipmentClicked: () -> Unit,
) {
    Column {
        // Because this padding comes before the row's own clickable in the modifier chain, the 24
        // dp side and 16 dp vertical insets lie outside the tap area.
        ZingImageTextItemRow(
            modifier = Modifier.fillMaxWidth()
                .padding(horizontal = 24.dp, vertical = 16.dp),
            item = ImageTextItemUiState(
                title = stringResource(StringID.allExercises),
                icon = MainColorIcon.allExercises
            ),
            onClick = onAllExercisesClicked
        )

        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            color = Theme.colors.divider
        )

        ZingImageTextItemRow(
            modifier = Modifier.fillMaxWidth()
                .padding(horizontal = 24.dp, vertical = 16.dp),
            item = ImageTextItemUiState(
                title = stringResource(StringID.byMuscleGroup),
                icon = MainColorIcon.byMuscleGroup
            ),
            onClick = onByMuscleGroupClicked
        )

        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            color = Theme.colors.divider
        )

        ZingImageTextItemRow(
            modifier = Modifier.fillMaxWidth()
                .padding(horizontal = 24.dp, vertical = 16.dp),
            item = ImageTextItemUiState(
                title = stringResource(StringID.byEquipment),
                icon = MainColorIcon.byEquipment
            ),
            onClick = onByEquipmentClicked
        )
    }
}

/**
 * Lays out one menu entry. The caller's modifier comes first in the chain, so any sizing or
 * padding passed in wraps the clickable region.
 */
@Composable
fun ZingImageTextItemRow(
    modifier: Modifier = Modifier,
    item: ImageTextItemUiState,
    onClick: () -> Unit,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            // Clickable without a ripple indication
            .composed {
                // composed lets remember run per modified element, so each row keeps one
                // interaction source across recompositions instead of getting a new one every
                // time.
                val interactionSource = remember { MutableInteractionSource() }
                clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = { onClick() }
                )
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Clip comes before background, so the fill is drawn only inside the 16 dp rounded corners
        // of the 56 dp square.
        Image(
            painter = painterResource(item.icon),
            contentDescription = null,
            modifier = Modifier.size(56.dp)
                .clip(RoundedCornerShape(16.dp))
                .background(color = Color(0xFFEBEDF1))
        )

        Spacer(modifier = Modifier.width(16.dp))

        // animateContentSize animates the column's height when the subtitle appears or disappears;
        // the finished listener does nothing.
        Column(
            modifier = Modifier.animateContentSize(finishedListener = { _, _ -> }),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = item.title,
                style = Theme.typography.itemTitle
            )

            // An empty subtitle skips the second Text entirely, so title-only items take no extra
            // height.
            if (item.subtitle.isNotEmpty()) {
                Text(
                    text = item.subtitle,
                    style = Theme.typography.itemSubtitle
                )
            }
        }

        // The weighted spacer takes all the width left over, pushing the trailing icon to the
        // row's end edge.
        Spacer(modifier = Modifier.weight(1f))

        Image(
            painter = painterResource(CommonIcons.trailingIcon),
            contentDescription = null
        )
    }
}
