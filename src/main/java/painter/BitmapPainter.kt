package painter

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import kotlin.math.roundToInt

/**
 * A [Painter] that draws an [ImageBitmap].
 *
 * @param image The [ImageBitmap] to draw
 * @param srcOffset Optional position within the image to source from
 * @param srcSize Optional dimensions to select from the source image
 */
class BitmapPainter(
    private val image: ImageBitmap,
    private val srcOffset: IntOffset = IntOffset.Zero,
    private val srcSize: IntSize = IntSize(image.width, image.height)
) : Painter() {

    /**
     * Checked once at construction; a negative offset or a size outside the image dimensions makes
     * require throw IllegalArgumentException.
     */
    private val dstSize: IntSize = validateSize(srcOffset, srcSize)
    private var alpha: Float = 1.0f
    private var colorFilter: ColorFilter? = null

    /**
     * Always returns true so the base never adds a layer for alpha; the value is passed to
     * drawImage instead.
     */
    override fun applyAlpha(alpha: Float): Boolean {
        this.alpha = alpha
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        this.colorFilter = colorFilter
        return true
    }

    private var filterQuality: FilterQuality = FilterQuality.Low

    /**
     * Alpha and color filter change per draw and are left out; the compared fields match hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BitmapPainter) return false
        return (image == other.image) &&
            srcOffset == other.srcOffset &&
            srcSize == other.srcSize &&
            filterQuality == other.filterQuality
    }

    override fun hashCode(): Int {
        var result = image.hashCode()
        result = 31 * result + srcOffset.hashCode()
        result = 31 * result + srcSize.hashCode()
        result = 31 * result + filterQuality.hashCode()
        return result
    }

    /**
     * Equals the source region, e.g. srcSize 40x30 gives Size(40f, 30f).
     */
    override val intrinsicSize: Size
        get() = dstSize.toSize()

    /**
     * Quality to be applied to the [ImageBitmap] when scaling or transforming using a
     * [Painter], see [FilterQuality].
     */
    fun setFilterQuality(filterQuality: FilterQuality) {
        // Not a constructor value, yet part of equals and hashCode, so changing it changes
        // equality.
        this.filterQuality = filterQuality
    }

    override fun onDraw(drawScope: DrawScope) {
        // Destination size is the rounded scope size, e.g. 99.6 x 50.4 gives 100 x 50; the source
        // region is stretched to fill it.
        drawScope.drawImage(
            image = image,
            srcOffset = srcOffset,
            srcSize = srcSize,
            dstOffset = IntOffset.Zero,
            dstSize = IntSize(
                drawScope.size.width.roundToInt(),
                drawScope.size.height.roundToInt()
            ),
            alpha = alpha,
            colorFilter = colorFilter,
            filterQuality = filterQuality
        )
    }

    // Validate that the source offset is not negative
    // and the size occurs within the bounds of the provided image
    private fun validateSize(srcOffset: IntOffset, srcSize: IntSize): IntSize {
        require(
            srcOffset.x >= 0 &&
                srcOffset.y >= 0 &&
                srcSize.width >= 0 &&
                srcSize.height >= 0 &&
                srcSize.width <= image.width &&
                srcSize.height <= image.height
        )

        return srcSize
    }

    override fun toString(): String {
        return "BitmapPainter(" +
            "image=$image, " +
            "srcOffset=$srcOffset, " +
            "srcSize=$srcSize, " +
            "filterQuality=$filterQuality" +
            ")"
    }
}
