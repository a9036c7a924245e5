package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics

/**
 * Composable used to render an [ImageVector] into the hierarchy.
 *
 * @param imageVector the vector drawn through a remembered vector painter
 * @param contentDescription text used by accessibility services to describe what this image
 * represents; no semantics are added when it is null
 * @param modifier optional [Modifier] for this Image
 * @param alignment optional alignment parameter used to place the [ImageVector] in the given
 * bounds. Defaults to [Alignment.Center]
 * @param contentScale Optional scale parameter used to determine the aspect ratio scaling to be
 * used if the bounds are a different size from the image. Defaults to [ContentScale.Fit]
 * @param alpha Optional opacity to be applied to the [ImageVector] when it is rendered onscreen
 * @param colorFilter Optional ColorFilter to apply for the [ImageVector] when it is rendered
 * onscreen
 */
@Composable
fun Image(
    imageVector: ImageVector,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = DefaultAlpha,
    colorFilter: ColorFilter? = null
) {
    // The painter is remembered per imageVector, so it is rebuilt only when a different vector is
    // passed. All other arguments are forwarded unchanged.
    Image(rememberVectorPainter(imageVector),
        contentDescription,
        modifier,
        alignment,
        contentScale,
        alpha,
        colorFilter)
}

/**
 * Painter-based overload. The vector overload delegates here, so both share the same semantics,
 * clipping and measuring.
 */
@Composable
fun Image(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = DefaultAlpha,
    colorFilter: ColorFilter? = null
) {

    // With a null description the image gets no semantics node or Image role, so accessibility
    // services skip it.
    val semantics = if (contentDescription != null) {
        Modifier.semantics {
            this.contentDescription = contentDescription
            role = Role.Image
        }
    } else {
        Modifier
    }

    // Semantics come first, then clipping, then painting. With ContentScale.Crop or None the
    // scaled painter can be larger than the bounds, and clipToBounds keeps it from drawing outside
    // them.
    Layout(
        modifier = modifier
            .then(semantics)
            .clipToBounds()
            .paint(
                painter,
                alignment = alignment,
                contentScale = contentScale,
                alpha = alpha,
                colorFilter = colorFilter
            ),
        measurePolicy = ImageMeasurePolicy
    )
}
