/*
 * Shows a full-screen scrim with a card anchored to the bottom that offers buying or continuing
 * without, and a restore chip over the card's top-right corner. A tap on the scrim calls
 * onDismiss. Taps on the card are consumed, so they never reach the scrim. The buy button's label
 * is the only value read from state; all other text comes from string resources.
 */
package quadevio.report.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.body.PaywallState
import app.jalvebex.ScanDrawableIds
import app.jalvebex.ScanStringIds
import app.theme.ButtonColorDefaults
import app.theme.ThemeAccessor
import app.theme.ZingButton
import androidx.compose.material3.Text as ZingText

/**
 * A specialized paywall composable for scan features.
 */
@Composable
fun QuadeVioPaywallOverlay(
    modifier: Modifier = Modifier,
    state: PaywallState,
    onBuyClicked: () -> Unit,
    onRestoreClicked: () -> Unit,
    onContinueWithoutQuadeVioClicked: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The scrim fills whatever size the caller's modifier gives it. Any tap that no child consumes
    // calls onDismiss. A null indication means the whole scrim shows no ripple.
    Box(
        modifier
            .background(ThemeAccessor.colors.scrim)
            .composed {
                // Wrapping the call in composed gives a composition scope, so remember keeps one
                // interaction source for this handler across recompositions.
                clickable(
                    interactionSource = remember(::MutableInteractionSource),
                    indication = null,
                    enabled = true,
                    onClick = onDismiss,
                )
            }
    ) {
        // This box takes the card's size. Because of that, TopEnd alignment puts the restore chip
        // on the card's corner. The chip is declared after the card, so it is drawn on top of the
        // image.
        Box(Modifier.align(Alignment.BottomCenter)) {
            Column(
                Modifier
                    // Swallows clicks so they don't reach the dismissing overlay
                    .composed {
                        // clickable comes before padding and clip here, so its hit area includes
                        // the 4dp outer margin. Taps in that margin are swallowed as well and do
                        // not dismiss.
                        clickable(
                            interactionSource = remember(::MutableInteractionSource),
                            indication = null,
                            enabled = true,
                            onClick = {},
                        )
                    }
                    .padding(4.dp)
                    .clip(RoundedCornerShape(32.dp))
                    .background(ThemeAccessor.colors.surface)
            ) {
                // The image is decorative, so it has no content description. Bottom padding is
                // zero so the image sits flush against the title column below it.
                Image(
                    painterResource(ScanDrawableIds.paywallImage),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(ThemeAccessor.colors.headerBackground)
                        .padding(start = 18.dp, top = 24.dp, end = 18.dp, bottom = 0.dp)
                )
                Column(Modifier.padding(24.dp)) {
                    ZingText(
                        text = stringResource(ScanStringIds.paywallTitle),
                        style = ThemeAccessor.typography.title,
                    )

                    // Vertical rhythm is 16dp between title and description, 24dp before the
                    // buttons, and 8dp between the two buttons.
                    Spacer(Modifier.height(16.dp))

                    ZingText(
                        text = stringResource(ScanStringIds.paywallDescription),
                        style = ThemeAccessor.typography.body,
                    )

                    Spacer(Modifier.height(24.dp))

                    // Primary CTA - Buy now
                    ZingButton(
                        Modifier.fillMaxWidth(),
                        text = state.buyButtonText,
                        onClick = onBuyClicked,
                        colors = ButtonColorDefaults.darkButtonColors,
                        contentPadding = PaddingValues(vertical = 16.dp)
                    )

                    Spacer(Modifier.height(8.dp))

                    // Secondary CTA - Continue without scan
                    ZingButton(
                        Modifier.fillMaxWidth(),
                        text = stringResource(ScanStringIds.continueWithoutQuadeVio),
                        onClick = onContinueWithoutQuadeVioClicked,
                        colors = ButtonColorDefaults.lightButtonColors,
                        contentPadding = PaddingValues(vertical = 16.dp)
                    )
                }
            }
            // The 24dp padding comes before clip and clickable, so the chip sits inset from the
            // card corner and that gap does not respond to taps. Clipping before clickable keeps
            // the ripple inside the rounded shape. The inner 12x6dp padding comes last, so it is
            // part of the hit area.
            ZingText(
                text = stringResource(ScanStringIds.restore),
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(24.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .composed {
                        // Unlike the two handlers above, this one uses LocalIndication.current, so
                        // pressing restore shows the theme's visual feedback.
                        clickable(
                            interactionSource = remember(::MutableInteractionSource),
                            indication = LocalIndication.current,
                            enabled = true,
                            onClick = onRestoreClicked,
                        )
                    }
                    .background(ThemeAccessor.colors.secondaryBackground.copy(alpha = 0.4f))
                    .padding(horizontal = 12.dp, vertical = 6.dp),
                color = ThemeAccessor.colors.secondaryText,
                style = ThemeAccessor.typography.label,
            )
        }
    }
}
