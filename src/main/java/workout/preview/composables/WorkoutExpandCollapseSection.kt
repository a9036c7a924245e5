/*
 * Draws an expandable section header: a title with an inline caption, a switch, and an arrow. It
 * keeps no state of its own, so the caller owns both `expanded` and `enabled`. A tap anywhere on
 * the row calls `onExpandClicked`. The switch calls `onEnableClicked` and ignores the new checked
 * value, so the switch only moves once the caller flips `enabled`. The arrow's rotation mirrors
 * `expanded`.
 */
package workout.preview.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import app.resources.DrawableIds
import app.theme.Dimensions
import app.theme.ThemeAccessor

@Composable
fun WorkoutExpandCollapseSection(
    modifier: Modifier = Modifier,
    title: String,
    caption: String,
    enabled: Boolean,
    expanded: Boolean,
    onExpandClicked: () -> Unit,
    onEnableClicked: () -> Unit,
) {
    // The title and caption are joined by one space. Only the caption gets a span, which overrides
    // the Text's titleMedium style with bodyLarge in onSurface colour; the title keeps
    // titleMedium.
    val annotatedText = buildAnnotatedString {
        append(title)
        append(" ")
        withStyle(
            ThemeAccessor.typography.bodyLarge.copy(
                color = ThemeAccessor.colors.onSurface,
            ).toSpanStyle()
        ) {
            append(caption)
        }
    }

    // `composed` gives the modifier its own composition scope, so the remembered interaction
    // source survives recomposition for this row.
    Row(
        modifier = modifier.composed {
            // Clickable without a visual indication
            clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
            ) {
                onExpandClicked()
            }
        },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = annotatedText,
            style = ThemeAccessor.typography.titleMedium,
        )
        // The weighted spacer takes all leftover width, which pushes the switch and arrow to the
        // row's end edge, however short the text is.
        Spacer(Modifier.weight(1f))
        // The switch handles its own taps, so toggling it changes the enabled state without also
        // expanding or collapsing the section.
        Switch(
            checked = enabled,
            onCheckedChange = {
                onEnableClicked()
            },
            colors = SwitchDefaults.colors(
                checkedTrackColor = ThemeAccessor.colors.onSurface,
                uncheckedThumbColor = ThemeAccessor.colors.onSurfaceVariant,
                uncheckedTrackColor = ThemeAccessor.colors.surface,
                uncheckedBorderColor = ThemeAccessor.colors.outline,
            ),
        )
        Spacer(Modifier.width(Dimensions.spacingSmall))
        // The same arrow drawable is rotated 180 degrees while expanded and left at 0 when
        // collapsed.
        Icon(
            painter = painterResource(DrawableIds.expandArrow),
            contentDescription = null,
            modifier = Modifier.rotate(if (expanded) 180f else 0f)
        )
    }
}
