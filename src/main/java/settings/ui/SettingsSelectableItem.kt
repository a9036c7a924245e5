/*
 * Draws one selectable settings option as a button row: a square image on the left, the title in
 * the middle, and a trailing mark only when the option is selected. Selected options use the
 * primary button colors, while other options use the surface colors. A locked option passes its
 * inverted lock flag into the button and dims its image with a translucent overlay. The row's
 * height comes from its tallest child, and the image width follows that height.
 */
package settings.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coach.zing.fitness.R
import app.theme.ButtonColorDefaults as AppButtonDefaults
import app.theme.ThemeAccessor as AppTheme
import app.theme.ShapeDefaults.shapes as appShapes
import app.theme.ZingButton as AppButton
import coil.compose.AsyncImage as RemoteImage

@Composable
fun SettingsSelectableItem(
    modifier: Modifier = Modifier,
    state: SelectableItemUiState,
    onClick: () -> Unit
) {
    // Only selected options take the primary colors. Unselected options build surface-colored
    // button colors, including the disabled colors used for locked options.
    val colors = if (state.isSelected) {
        AppButtonDefaults.primary
    } else {
        ButtonDefaults.buttonColors(
            backgroundColor = AppTheme.colors.surface,
            contentColor = AppTheme.colors.onSurface,
            disabledContentColor = AppTheme.colors.onSurfaceDisabled,
            disabledBackgroundColor = AppTheme.colors.surface
        )
    }
    // IntrinsicSize.Max makes the row as tall as its tallest child, which is normally the title
    // with 22dp padding above and below. The image then sizes itself from that height.
    AppButton(
        modifier.height(IntrinsicSize.Max),
        state.title,
        onClick,
        !state.isLocked,
        false,
        appShapes.medium,
        colors,
        PaddingValues(0.dp)
    ) {
        // Surface color at 40% alpha, computed once per composition outside the draw block.
        val overlayColor = AppTheme.colors.surface.copy(alpha = 0.4f)
        RemoteImage(
            state.image,
            null,
            Modifier
                .aspectRatio(1f, matchHeightConstraintsFirst = true)
                .padding(4.dp)
                .drawWithContent {
                    // Draws the image first so the overlay below ends up on top of it.
                    drawContent()
                    // Dim the image of a locked item
                    if (state.isLocked) {
                        // With no size given, the rectangle covers the whole padded image area
                        // with 12dp rounded corners.
                        drawRoundRect(
                            color = overlayColor,
                            cornerRadius = CornerRadius(12.dp.toPx())
                        )
                    }
                }
        )
        Spacer(modifier = Modifier.width(12.dp))
        Text(
            text = state.title,
            modifier = Modifier
                .weight(1f)
                .padding(top = 22.dp, bottom = 22.dp),
            color = LocalContentColor.current,
            style = AppTheme.typography.bodySemiBold
        )
        // Unselected options get no trailing image, so their title extends to the row's end.
        if (state.isSelected) {
            Image(
                modifier = Modifier.padding(start = 16.dp, end = 24.dp),
                painter = painterResource(id = R.drawable.ic_checkbox_off),
                contentDescription = null
            )
        }
    }
}
