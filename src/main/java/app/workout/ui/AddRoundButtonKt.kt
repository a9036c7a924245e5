/*
 * Renders a tappable add control: a 46dp row holding a small rounded icon tile followed by a
 * themed label. A tap anywhere on the row calls onAddClicked. The caller's modifier comes first,
 * so the height and click handling are appended to whatever the caller passes.
 */
package app.workout.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.ThemeAccessor
import workout.ui2.IconRes
import workout.ui2.StringKeys

@Composable
fun AddRoundButton(modifier: Modifier = Modifier, onAddClicked: () -> Unit) {
    Row(
        modifier = modifier
            .height(46.dp)
            // clickable without a ripple indication
            .composed {
                // Remembered inside composed so each use of the modifier keeps one interaction
                // source across recompositions instead of creating a new one each time.
                val interactionSource = remember { MutableInteractionSource() }
                clickable(interactionSource = interactionSource, indication = null) { onAddClicked.invoke() }
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A 24dp tile with 8dp corners sits behind the 12dp icon, leaving a 6dp margin on each
        // side.
        Box(
            modifier = Modifier
                .size(24.dp)
                .background(
                    ThemeAccessor.colors.iconBackground,
                    shape = RoundedCornerShape(8.dp)
                )
        ) {
            // The icon has no content description; the Text next to it gives the control its
            // readable label.
            Icon(
                painterResource(IconRes.add),
                contentDescription = null,
                modifier = Modifier.size(12.dp).align(Alignment.Center)
            )
        }
        Text(
            stringResource(StringKeys.add),
            modifier = Modifier
                .padding(start = 8.dp),
            color = ThemeAccessor.colors.textPrimary,
            style = ThemeAccessor.typography.label,
        )
    }
}
