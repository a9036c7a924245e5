/*
 * Compose modifiers that size a video surface from its aspect ratio. resize picks one strategy per
 * ResizeMode, and the fixed and zoom variants let content overflow the parent on one axis, centre
 * it, and cut off the excess with clipToBounds.
 */
package app.player

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.IntOffset
import androidx.media3.common.VideoSize

/**
 * Width fills the parent, and unbounded wrapContentHeight lets aspectRatio set a height taller
 * than allowed, which is centred and clipped. For example, width 1080 at ratio 0.5 gives height
 * 2160.
 */
@Suppress("MagicNumber")
fun Modifier.withFixedWidth(aspectRatio: Float) =
    clipToBounds()
        .fillMaxWidth()
        .wrapContentHeight(unbounded = true)
        .aspectRatio(aspectRatio)

/**
 * Mirror of withFixedWidth: height fills the parent and width follows the ratio, overflowing
 * sideways if needed.
 */
@Suppress("MagicNumber")
fun Modifier.withFixedHeight(aspectRatio: Float) =
    clipToBounds()
        .fillMaxHeight()
        .wrapContentWidth(unbounded = true)
        .aspectRatio(aspectRatio)

/**
 * Corrects for non-square pixels, so 1920x1080 with pixel ratio 1 gives about 1.78.
 */
internal fun VideoSize.aspectRatio(): Float =
    if (height ==
        0
    ) {
        // Zero height yields 0f rather than an infinite or NaN ratio.
        0f
    } else {
        (width * pixelWidthHeightRatio) / height
    }

fun Modifier.resize(
    aspectRatio: Float,
    resizeMode: ResizeMode,
) = when (resizeMode) {
    ResizeMode.Fit -> {
        this.aspectRatio(aspectRatio)
    }

    ResizeMode.Fill -> {
        fillMaxSize()
    }

    ResizeMode.Zoom -> {
        zoom(aspectRatio)
    }

    ResizeMode.FixedWidth -> {
        withFixedWidth(aspectRatio)
    }

    ResizeMode.FixedHeight -> {
        withFixedHeight(aspectRatio)
    }
}

@Suppress("MagicNumber")
fun Modifier.zoom(aspectRatio: Float) =
    clipToBounds().layout { measurable, constraints ->
        val videoAspectRatio = aspectRatio
        val screenAspectRatio = constraints.maxWidth.toFloat() / constraints.maxHeight
        // The content may overflow along one axis and is centered along it.
        if (videoAspectRatio > screenAspectRatio) {
            // The video is wider than the screen, so width is left unbounded and the trailing
            // aspectRatio sizes it from the height. For example, ratio 1.78 on a 1080x1920 screen
            // (0.5625) gives a width of about 3413 and an x of about -1166.
            val adjustedMeasurable =
                measurable.measure(
                    constraints.copy(
                        maxWidth = Int.MAX_VALUE,
                    ),
                )
            layout(constraints.maxWidth, adjustedMeasurable.height) {
                val x =
                    Alignment.CenterHorizontally.align(
                        0,
                        constraints.maxWidth - adjustedMeasurable.width,
                        layoutDirection,
                    )
                adjustedMeasurable.place(IntOffset(x, 0))
            }
        } else {
            // The video ratio is taller than or equal to the screen's, so height is unbounded
            // instead and the reported width is the measured one.
            val adjustedMeasurable =
                measurable.measure(
                    constraints.copy(
                        maxHeight = Int.MAX_VALUE,
                    ),
                )
            layout(
                adjustedMeasurable.width,
                constraints.maxHeight,
            ) {
                val y =
                    Alignment.CenterVertically.align(
                        0,
                        constraints.maxHeight - adjustedMeasurable.height,
                    )
                adjustedMeasurable.place(IntOffset(0, y))
            }
        }
    }.aspectRatio(aspectRatio)
