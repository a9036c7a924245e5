/*
 * Shows a full-screen popup whose bottom card holds three plan buttons, each handing its tap
 * straight to the caller's callback. A tap on the backdrop that no button takes calls onDismiss.
 * The buttons never call onDismiss themselves, so closing the overlay after a choice is up to the
 * caller. The overlay keeps no state of its own; whoever composes it decides when it shows.
 */
package app.home.plan

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import app.theme.ThemeAccessor
import app.theme.ZingButton
import ui.scaffold.ZingFullScreenPopup

@Composable
fun WorkoutPlanSettingsOverlay(
    onPlanDetailsClicked: () -> Unit,
    onFullScheduleClicked: () -> Unit,
    onPlanSettingsClicked: () -> Unit,
    onDismiss: () -> Unit
) {
    // Reads the navigation bar insets so the card can sit above the system navigation bar, not
    // under it.
    val spacing = WindowInsets.navigationBars.asPaddingValues()

    ZingFullScreenPopup {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(ColorPalette.paletteLowerC1)
                .composed {
                    // Dismisses the overlay on tap, without ripple
                    val enabled = true
                    val showRipple = false
                    if (!enabled) return@composed Modifier
                    // A null indication gives the tap no visual feedback at all.
                    val indication = if (showRipple) LocalIndication.current else null
                    // remember keeps one interaction source across recompositions of this composed
                    // block.
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = indication,
                        onClick = onDismiss,
                    )
                },
            contentAlignment = Alignment.TopStart,
        ) {
            // Modifier order matters here. Both paddings come before clip, so they form a margin
            // outside the rounded card, and the bottom one lifts the card by spacing.calculateBottomPadding(). The
            // background comes after clip, so it gets the 28dp corners. The 16dp vertical padding
            // sits inside the card.
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = spacing.calculateBottomPadding())
                    .fillMaxWidth()
                    .padding(8.dp)
                    .clip(RoundedCornerShape(28.dp))
                    .background(ThemeAccessor.colors.paletteUpperZ0)
                    .padding(vertical = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The buttons stack top to bottom in this order; RectangleShape lets each row
                // reach the card edges, while the card's clip rounds the outer corners.
                ZingButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = "Plan details",
                    onClick = onPlanDetailsClicked,
                    shape = RectangleShape,
                    colors = ButtonDefaults.textButtonColors()
                )
                // Text button colors keep the button background transparent, so the card color
                // shows through behind every row.
                ZingButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = "Full schedule",
                    onClick = onFullScheduleClicked,
                    shape = RectangleShape,
                    colors = ButtonDefaults.textButtonColors()
                )
                // Like the two rows above, this only forwards the tap and leaves the overlay open.
                ZingButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = "Plan settings",
                    onClick = onPlanSettingsClicked,
                    shape = RectangleShape,
                    colors = ButtonDefaults.textButtonColors()
                )
            }
        }
    }
}
