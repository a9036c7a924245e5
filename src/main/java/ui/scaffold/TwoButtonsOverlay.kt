/*
 * Stacks the caller's content and a bottom-aligned button column in one Box. The column paints its
 * own background, with a fade reaching 54 dp above it. It then keeps clear of the navigation bar
 * and the theme's side and bottom padding. The content gets the whole Box, so whatever lies at its
 * bottom sits under the buttons unless the content leaves room.
 */
package ui.scaffold

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.ButtonColorDefaults
import app.theme.Dimensions
import app.theme.ThemeAccessor
import app.theme.ZingButton

/**
 * Draws [content] and, on top of it at the bottom edge, two full-width buttons, the primary above
 * the secondary, on a [backgroundColor] band that fades out over the content above it (as
 * ButtonOverlay does for one button).
 */
@Composable
fun TwoButtonsOverlay(
    modifier: Modifier = Modifier,
    backgroundColor: Color = ThemeAccessor.colors.background,
    primaryButtonColors: ButtonColors = ButtonColorDefaults.darkButtonColors,
    secondaryButtonColors: ButtonColors = ButtonColorDefaults.coolGreyButtonColors,
    primaryText: String,
    secondaryText: String,
    primaryEnabled: Boolean = true,
    secondaryEnabled: Boolean = true,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    content: @Composable BoxScope.() -> Unit,
) {
    // Children of the Box stack in call order, each later one drawn over the earlier.
    Box(modifier) {
        // Drawn first, so the button band sits on top of the content.
        content()
        // overlayBackground comes before the insets and padding, so the band also covers those
        // areas down to the bottom edge. Its fade height matches the 54 dp button height.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .overlayBackground(backgroundColor, 54.dp)
                .navigationBarsPadding()
                .padding(
                    start = Dimensions.horizontalPadding,
                    end = Dimensions.horizontalPadding,
                    bottom = Dimensions.bottomPadding,
                ),
        ) {
            // Being first in the Column puts the primary button on top.
            ZingButton(
                modifier = Modifier.fillMaxWidth().height(54.dp),
                text = primaryText,
                onClick = onPrimaryClick,
                enabled = primaryEnabled,
                colors = primaryButtonColors,
            )
            // The stacked buttons take 54 + 8 + 54 = 116 dp, plus the navigation bar inset and
            // bottom padding.
            Spacer(Modifier.height(8.dp))
            // The secondary button comes last, nearest the bottom edge; its enabled flag is
            // independent of the primary's.
            ZingButton(
                modifier = Modifier.fillMaxWidth().height(54.dp),
                text = secondaryText,
                onClick = onSecondaryClick,
                enabled = secondaryEnabled,
                colors = secondaryButtonColors,
            )
        }
    }
}
