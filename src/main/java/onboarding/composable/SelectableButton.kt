/*
 * Draws two pill-shaped buttons for picking an option, with fill and text colors set by the
 * selected flag: primary with onPrimary text when selected, surface with primary text when not.
 * Both use the same modifier chain: clip to rounded corners, fill the background, add a click
 * handler with no ripple, then pad the content. One stacks a title and an optional description in
 * a Column. The other applies the chain straight to a single Text. The caller owns selection,
 * passing selected in and updating it from onClick.
 */
package onboarding.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.theme.ThemeAccessor

@Composable
fun SelectableButtonWithDescription(
    modifier: Modifier = Modifier,
    title: String,
    description: String,
    selected: Boolean,
    onClick: () -> Unit = {}
) {

    // Used as both the corner radius and the vertical padding, so the 16dp rounding matches the
    // 16dp top and bottom inset.
    val buttonHeight = 16.dp

    val buttonColor =
        if (selected) ThemeAccessor.colors.primary else ThemeAccessor.colors.surface

    // Order matters: clip comes before background so the fill stays inside the rounded shape, and
    // padding comes after clickable so the whole padded area responds to taps.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(buttonHeight))
            .background(buttonColor)
            // Clickable without any indication
            .composed {
                // The remember call inside composed gives each element its own interaction source,
                // kept across recompositions.
                this.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = {
                        onClick()
                    },
                )
            }
            .padding(
                horizontal = 24.dp,
                vertical = buttonHeight,
            )
    ) {
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            style = ThemeAccessor.typography.titleMedium,
            color = if (selected) ThemeAccessor.colors.onPrimary else ThemeAccessor.colors.primary
        )

        // An empty description skips both the spacer and the second Text, leaving a title-only
        // button.
        if (description.isNotEmpty()) {
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = description,
                modifier = Modifier.fillMaxWidth(),
                style = ThemeAccessor.typography.bodyMedium,
                color = if (selected) ThemeAccessor.colors.onPrimary else ThemeAccessor.colors.primary
            )
        }

    }
}

@Composable
fun SelectableTitleButton(
    modifier: Modifier = Modifier,
    title: String,
    selected: Boolean,
    onClick: () -> Unit = {}
) {
    val buttonHeight = 16.dp

    val buttonColor =
        if (selected) ThemeAccessor.colors.primary else ThemeAccessor.colors.surface

    // The same chain goes directly on the Text, so the button is exactly the text plus its
    // padding, with no surrounding container.
    val finalModifier = modifier
        .clip(RoundedCornerShape(buttonHeight))
        .background(buttonColor, RoundedCornerShape(buttonHeight))
        // Clickable without any indication
        .composed {
            this.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = {
                    onClick()
                },
            )
        }
        .padding(
            horizontal = 24.dp,
            vertical = buttonHeight,
        )

    Text(
        text = title,
        modifier = finalModifier,
        style = ThemeAccessor.typography.titleMedium,
        color = if (selected) ThemeAccessor.colors.onPrimary else ThemeAccessor.colors.primary
    )
}
