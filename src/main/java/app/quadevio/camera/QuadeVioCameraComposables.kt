/*
 * Holds composable lambdas for the camera screen's overlays. Each takes a flag or a drawable id
 * and draws nothing when the flag is false or the id is zero. They can be passed as slot content
 * to a screen layout. Two wrap IconOverlay in full-width backgrounds taken from the theme, one
 * draws the contour image, and one shows ShotOverlay.
 */
package app.quadevio.camera

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.jalvebex.ScanDrawableIds
import app.resources.StringIds
import app.theme.ThemeAccessor

internal object QuadeVioCameraComposables {

    val scanProgressLambda: @Composable (Boolean) -> Unit = {
        if (it) {
            ShotOverlay()
        }
    }

    /**
     * Zero is not a valid resource id, so it means "no contour", matching the UI state's default.
     */
    val contourImageLambda: @Composable (Int) -> Unit = { icon ->
        if (icon != 0)
            Image(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier,
            )
    }

    val turnLeftTextLambda: @Composable (Boolean) -> Unit= {
        if (it) {
            IconOverlay(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(ThemeAccessor.colors.overlayBackground),
                iconRes = ScanDrawableIds.turnLeftIcon,
                text = "Turn to\nthe left",
            )
        }
    }

    /**
     * The 0.4 alpha leaves the shot background partly transparent over whatever lies beneath.
     */
    val shotOverlayLambda: @Composable (Boolean) -> Unit = {
        if (it) {
            IconOverlay(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(ThemeAccessor.colors.shotBackground.copy(alpha = 0.4f)),
                iconRes = ScanDrawableIds.shotOverlayIcon,
                text = stringResource(StringIds.shotOverlayText),
            )
        }
    }

}
