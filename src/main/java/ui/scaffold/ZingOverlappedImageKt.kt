/*
 * Shows a rounded square image with an optional border and tint, and can pin a small badge to its
 * bottom-end corner. The first overload takes any badge content and passes it a positioned
 * modifier. The second builds that badge from a second image and border. overlap() builds the
 * badge's modifier. The showOverlay flag is state shared between the image's loading callback and
 * its drawBehind step, which paints the theme background behind the image while that flag is true.
 */
package ui.scaffold

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.theme.Dimensions
import app.theme.ThemeAccessor

@Composable
fun ZingOverlappedImage(
    modifier: Modifier,
    size: Dp = 80.dp,
    image: Any,
    border: BorderStroke? = null,
    overlayColor: Color? = null,
    visible: Boolean = true,
    overlapModifier: Modifier = Modifier
        .overlap(),
    overlayContent: (@Composable (Modifier) -> Unit)? = null,
) {
    Box(
        modifier = modifier
    ) {
        // Remembered inside the Box so that the last loading flag from onLoadingChanged survives
        // recomposition until the next callback changes it.
        var showOverlay by remember { mutableStateOf(false) }
        val backgroundColor = ThemeAccessor.colors.background
        val shape = RoundedCornerShape(24.dp)

        TintableAsyncImage(
            modifier = Modifier
                .then(
                    other = if (border != null) {
                        // The border uses the same 24dp shape as the later clip, so its stroke
                        // follows the rounded outline.
                        Modifier.border(
                            width = border.width,
                            brush = border.brush,
                            shape = shape,
                        )
                    } else {
                        Modifier
                    }
                )
                .size(size)
                .clip(shape)
                .drawBehind {
                    // showOverlay is only set from TintableAsyncImage's onLoadingChanged; while it is
                    // true the clipped area is filled with the theme background behind the image.
                    if (showOverlay) {
                        drawRect(backgroundColor)
                    }
                },
            imageModifier = Modifier
                .then(
                    other = if (border != null) {
                        // With a border, the inner image is inset by a fixed 1dp, whatever
                        // border.width is, and clipped again to the same shape.
                        Modifier
                            .padding(1.dp)
                            .clip(shape)
                    } else {
                        Modifier
                    }
                ),
            model = image,
            tint = overlayColor,
            showLoading = visible,
            onLoadingChanged = {
                showOverlay = it
            },
        )

        // overlap() shifts by +offsetDp on both axes, so from the BottomEnd corner the badge hangs
        // partly outside the image: by 8dp right and down with the default. A null overlayContent
        // draws nothing here.
        overlayContent?.invoke(overlapModifier.align(Alignment.BottomEnd))
    }
}

/**
 * Delegates to the general overload. The overlap modifier is only applied inside the content
 * lambda, so a null overlayImage leaves no badge at all, not even its background square.
 */
@Composable
fun ZingOverlappedImage(
    modifier: Modifier,
    size: Dp = 80.dp,
    image: Any,
    border: BorderStroke? = null,
    overlayColor: Color? = null,
    visible: Boolean = true,
    overlayImage: Any?,
    overlayBorder: BorderStroke? = null,
) {
    ZingOverlappedImage(
        modifier = modifier,
        size = size,
        image = image,
        border = border,
        overlayColor = overlayColor,
        visible = visible,
        overlapModifier = Modifier
            .overlap(
                border = overlayBorder,
            ),
        overlayContent = { overlappedModifier ->
            overlayImage?.let {
                TintableAsyncImage(
                    modifier = overlappedModifier,
                    model = it,
                )
            }
        }
    )
}

/**
 * The order matters: offset moves the whole badge, size fixes it at 36dp, clip runs before
 * background so the fill keeps the 8dp corners, and the optional border is drawn last with the
 * same shape.
 */
@Composable
fun Modifier.overlap(
    color: Color = ThemeAccessor.colors.background,
    offsetDp: Dp = Dimensions.size8Dp,
    border: BorderStroke? = null,
): Modifier {
    val radius = 8
    return this
        .offset {
            // toPx() is truncated by toInt(). For example, 8dp at density 1.33 is 10.64px, which
            // becomes 10px.
            IntOffset(
                x = offsetDp.toPx().toInt(),
                y = offsetDp.toPx().toInt()
            )
        }
        .size(36.dp)
        .clip(RoundedCornerShape(radius.dp))
        .background(color)
        .then(
            other = if (border != null) {
                Modifier.border(border, RoundedCornerShape(radius.dp))
            } else {
                Modifier
            }
        )
}
