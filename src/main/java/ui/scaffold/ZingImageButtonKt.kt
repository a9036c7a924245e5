/*
 * Draws a drawable as a circular image that calls onClick when tapped.
 */
package ui.scaffold

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import app.resources.DrawableIds
import compose.utils.ClickableFactory

@Composable
fun ZingImageButton(
    modifier: Modifier,
    @DrawableRes drawableId: Int = DrawableIds.defaultButtonImage,
    onClick: () -> Unit,
) {
    // A null contentDescription keeps the image out of accessibility services, so callers must
    // describe the button elsewhere.
    Image(
        painter = painterResource(drawableId),
        contentDescription = null,
        modifier = modifier.clip(CircleShape)
            .composed(
                factory = ClickableFactory(true, true, onClick),
            ),
    )
}
