/*
 * Draws a dimmed full-size layer with a rounded card anchored at the bottom, offering "Front
 * Photo" and "Side Photo" choices under a "Reload Photo" heading. Each choice row reports through
 * its own callback. Any tap on the layer that neither row consumes goes to onReloadClick. All
 * click targets drop the ripple and keep their own interaction source.
 */
package app.quadevio.camera

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.jalvebex.ScanDrawableIds
import app.theme.ThemeAccessor

/**
 * The default modifier supplies fillMaxSize, so a caller passing its own Modifier must add sizing
 * itself or the dimmed layer shrinks to the card.
 */
@Composable
fun ReloadPhotoOverlay(
    modifier: Modifier = Modifier.fillMaxSize(),
    onFrontClick: () -> Unit = {},
    onSideClick: () -> Unit = {},
    onReloadClick: () -> Unit = {}
) {
    Box(
        modifier = modifier
            .background(color = ThemeAccessor.colors.overlayBackground)
            // Clickable without a ripple indication
            .composed {
                // The interaction source is built inside composed so that remember runs in a
                // composition scope, and each use of this modifier keeps its own instance.
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = {
                        onReloadClick()
                    }
                )
            }
    ) {
        // Modifier order sets the layout: the 4dp gap and navigation-bar inset sit outside the
        // clipped rounded background, and the 24dp padding sits inside it. The align call places
        // the card at the bottom centre of the Box.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .padding(4.dp)
                .navigationBarsPadding()
                .clip(RoundedCornerShape(28.dp))
                .background(ThemeAccessor.colors.cardBackground)
                .padding(24.dp)
                .align(Alignment.BottomCenter)
        ) {
            // A null contentDescription marks the icon as decorative for accessibility services.
            Image(
                painter = painterResource(ScanDrawableIds.ic_reload),
                contentDescription = null
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = "Reload Photo",
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                style = ThemeAccessor.typography.title
            )
            Spacer(modifier = Modifier.height(24.dp))
            Text(
                text = "Front Photo",
                modifier = Modifier
                    .fillMaxWidth()
                    .composed {
                        // Because the 13dp vertical padding comes after clickable, the touch area
                        // covers the text plus 26dp in height across the full card width. This row
                        // consumes its taps, so they do not reach onReloadClick.
                        clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = {
                                onFrontClick()
                            }
                        )
                    }
                    .padding(vertical = 13.dp),
                textAlign = TextAlign.Center,
                style = ThemeAccessor.typography.action
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = "Side Photo",
                modifier = Modifier
                    .fillMaxWidth()
                    .composed {
                        // This row is built the same way as the "Front Photo" row but calls
                        // onSideClick.
                        clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = {
                                onSideClick()
                            }
                        )
                    }
                    .padding(vertical = 13.dp),
                textAlign = TextAlign.Center,
                style = ThemeAccessor.typography.action
            )
        }
    }
}
