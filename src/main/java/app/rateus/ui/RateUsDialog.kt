/*
 * Shows a rate-us card pinned to the bottom of a dimmed full-screen overlay inside
 * ZingFullScreenPopup, with title and description taken from RateUsDialogUiState. The composable
 * keeps no state of its own, so the caller owns visibility and reacts through three callbacks.
 * onFiveStarClick and onFeedbackClick go straight to the two buttons. onDismiss fires from two
 * places: a tap on the overlay and a tap on the cross icon in the banner's top-end corner.
 */
package app.rateus.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coach.zing.fitness.R
import app.theme.ThemeAccessor
import app.theme.ZingButton
import ui.ratesus.RateUsDialogUiState
import ui.scaffold.ZingFullScreenPopup

/**
 * The modifier defaults to fillMaxSize and goes on the outer overlay Box, so a caller-supplied
 * modifier without a size replaces that default and the overlay may no longer cover the screen.
 */
@Composable
fun RateUsDialog(
    modifier: Modifier = Modifier.fillMaxSize(),
    state: RateUsDialogUiState,
    onFiveStarClick: () -> Unit,
    onFeedbackClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Padding of the navigation bar insets
    val insetPadding = WindowInsets.navigationBars.asPaddingValues()

    ZingFullScreenPopup {
        // Order matters here: padding comes before background and clickable, so the overlay is
        // neither drawn nor tappable in the strip over the navigation bar inset. composed gives
        // remember a composition in which to create the interaction source.
        Box(
            modifier = modifier
                .padding(bottom = insetPadding.calculateBottomPadding()) // Apply inset as bottom padding
                .background(ThemeAccessor.colors.overlay)
                .composed {
                    // Clicks outside the content dismiss without indication
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                    ) { onDismiss() }
                },
        ) {
            // padding(4.dp) comes before clip and background, which leaves a 4dp gap around the
            // card, so a 360dp-wide screen gets a 352dp card. clip precedes background so the
            // popup colour is cut to the 32dp rounded corners.
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .padding(4.dp)
                    .clip(RoundedCornerShape(32.dp))
                    .background(ThemeAccessor.colors.popupBackground),
            ) {
                Box(
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    // The banner spans the full card width, and Crop fills its bounds by trimming
                    // overflow rather than letterboxing.
                    Image(
                        painter = painterResource(R.drawable.rate_us_popup_banner),
                        contentDescription = null,
                        modifier = Modifier.fillMaxWidth(),
                        contentScale = ContentScale.Crop,
                    )
                    // Declared after the banner in the same Box, so it draws on top. Padding
                    // precedes clickable, so the touch target is the icon alone, inset 28dp from
                    // the top and end edges.
                    Image(
                        painter = painterResource(R.drawable.ic_rateus_cross),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(28.dp)
                            .align(Alignment.TopEnd)
                            .composed {
                                // Unlike the overlay tap, this one shows the theme's
                                // LocalIndication feedback before calling onDismiss.
                                clickable(
                                    indication = LocalIndication.current,
                                    interactionSource = remember { MutableInteractionSource() },
                                ) { onDismiss() }
                            },
                    )
                }
                // The card's vertical spacing is 24dp above the title, 16dp to the description,
                // 24dp to the buttons, 8dp between them and 24dp below.
                Spacer(modifier = Modifier.height(24.dp))
                Text(
                    text = state.title,
                    modifier = Modifier.padding(horizontal = 24.dp),
                    style = ThemeAccessor.typography.title,
                )
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = state.description,
                    modifier = Modifier.padding(horizontal = 24.dp),
                    style = ThemeAccessor.typography.body,
                )
                Spacer(modifier = Modifier.height(24.dp))
                // The primary action uses ZingButton's default colours, and its label is a fixed
                // string rather than taken from state.
                ZingButton(
                    modifier = Modifier
                        .padding(horizontal = 24.dp)
                        .fillMaxWidth(),
                    text = "5 star",
                    onClick = onFiveStarClick,
                    contentPadding = PaddingValues(vertical = 16.dp),
                )
                Spacer(modifier = Modifier.height(8.dp))
                // Same width and padding as the first button, but with the secondary colour pair
                // passed through ButtonDefaults.buttonColors.
                ZingButton(
                    modifier = Modifier
                        .padding(horizontal = 24.dp)
                        .fillMaxWidth(),
                    text = "Feedback",
                    onClick = onFeedbackClick,
                    colors =
                        ButtonDefaults.buttonColors(
                            backgroundColor = ThemeAccessor.colors.secondaryButtonBackground,
                            contentColor = ThemeAccessor.colors.secondaryButtonContent,
                        ),
                    contentPadding = PaddingValues(vertical = 16.dp),
                )
                Spacer(modifier = Modifier.height(24.dp))
            }
        }
    }
}
