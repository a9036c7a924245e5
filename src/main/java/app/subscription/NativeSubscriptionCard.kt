/*
 * Renders a rounded card that shows a bundled video above the subscription's name and expiry date,
 * both read from the ManageSubscriptionState passed in. Colors and text styles come from
 * ThemeAccessor. In preview mode, a fixed-size empty box takes the place of the video player.
 */
package app.subscription

import app.player.ResizeMode
import app.player.VideoPlayer
import app.player.rememberExoPlayer
import app.subscription.manage.ManageSubscriptionState
import app.theme.ThemeAccessor
import app.settings3.UiStrings
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource

/**
 * The caller's modifier applies only to the outer box, so the card's size and placement are set
 * from outside. The card clips to 27 dp corners before drawing its background, so the background
 * follows the rounded shape.
 */
@Composable
fun NativeSubscriptionCard(modifier: Modifier = Modifier, state: ManageSubscriptionState) {
    val colors = ThemeAccessor.colors
    val typography = ThemeAccessor.typography

    Box(
        modifier = modifier.clip(RoundedCornerShape(27.dp)).background(colors.cardBackground),
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Previews cannot play video, so an empty box of fixed size takes its place.
            if (LocalInspectionMode.current) {
                Box(Modifier.size(364.dp))
            } else {
                val videoPlayer = rememberExoPlayer()
                // Top padding followed by a 1:1 aspect ratio gives a square video area. The
                // trailing lambda releases the player, and VideoPlayer decides when to invoke it.
                VideoPlayer(
                    modifier = Modifier.padding(top = 26.dp).aspectRatio(1f),
                    exoPlayer = videoPlayer,
                    false,
                    resizeMode = ResizeMode.FixedWidth,
                    uri = "asset:///manage_subscription_gem.mp4",
                ) {
                    videoPlayer.release()
                }
            }

            // The negative 24 dp offset shifts the text block upward after layout without changing
            // its measured size. The text therefore overlaps the lower edge of the video area, and
            // the card's height is not reduced.
            Column(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp).offset(y = -24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = state.subscriptionName,
                    modifier = Modifier.fillMaxWidth(),
                    color = colors.textPrimary,
                    textAlign = TextAlign.Center,
                    style = typography.title,
                )

                Spacer(Modifier.height(26.dp))

                // The label comes from string resources, and the value beneath it comes from the
                // state. The value uses the secondary text color, which sets it apart from the
                // label.
                Text(
                    text = stringResource(UiStrings.expireDateLabel),
                    modifier = Modifier.fillMaxWidth(),
                    color = colors.textPrimary,
                    textAlign = TextAlign.Center,
                    style = typography.body,
                )
                Text(
                    text = state.expireDate,
                    modifier = Modifier.fillMaxWidth(),
                    color = colors.textSecondary,
                    textAlign = TextAlign.Center,
                    style = typography.body,
                )
            }
        }
    }
}
