package painter

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.LayoutDirection

/**
 * Subclasses apply alpha and color filter themselves when they accept them; otherwise this class
 * applies them through an offscreen layer.
 */
abstract class Painter {

    private var alpha: Float = 1.0f
    private var colorFilter: ColorFilter? = null
    private var layoutDirection: LayoutDirection = LayoutDirection.Ltr

    /**
     * Optional [Paint] used if an implementer is rendering to layer. This is used to apply
     * properties such as [alpha] and [colorFilter] to the Picture in a single layer.
     */
    private var paint: Paint? = null

    /**
     * Boolean flag to determine if the contents of this [Painter] should be rendered to an
     * offscreen buffer. This is applied for [colorFilter] and [alpha] values that are explicitly
     * set
     */
    private var needsLayer = false

    /**
     * Intrinsic size of the [Painter].
     */
    abstract val intrinsicSize: Size

    /**
     * Override to apply the Alpha value to the [Painter]. This is applied to [alpha] when the
     * alpha changes on the [Painter]
     */
    protected abstract fun applyAlpha(alpha: Float): Boolean

    /**
     * Override to apply the [ColorFilter] to the [Painter]. This is applied to [colorFilter] when
     * the color filter changes on the [Painter]
     */
    protected abstract fun applyColorFilter(colorFilter: ColorFilter?): Boolean

    /**
     * Override to apply the [LayoutDirection] to the [Painter]. This is applied to [layoutDirection]
     * when the direction changes
     */
    protected open fun onLayoutDirectionChanged(layoutDirection: LayoutDirection): Boolean = false

    /**
     * Draw the content of the [Painter] onto the provided rendering destination that is provided
     * by the [DrawScope] onto the provided [Canvas]. When content is to be positioned and scaled
     * inside the drawing area, it is possible to use [DrawScope.scale] and [DrawScope.translate]:
     *
     * ```
     *      with(drawScope) {
     *          val translateWidth = -(size.width - (drawnObject.width * scale)) / 2
     *          val translateHeight = -(size.height - (drawnObject.height * scale)) / 2
     *          drawScope.scale(
     *              scaleX = scale,
     *              scaleY = scale,
     *              pivot = Offset.Zero
     *          ) {
     *              translate(translateWidth, translateHeight) {
     *                  drawnObject.draw(this, overriddenColorFilter)
     *              }
     *          }
     *      }
     * ```
     *
     * @param drawScope Abstraction containing the receiver scope, the destination size and
     * drawing operations.
     */
    protected abstract fun onDraw(drawScope: DrawScope)

    private val drawCallback: (DrawScope) -> Unit = { onDraw(it) }

    fun draw(
        drawScope: DrawScope,
        size: Size,
        alpha: Float,
        colorFilter: ColorFilter?,
    ) {
        return drawScope.run {
            updateAlpha(alpha)
            updateColorFilter(colorFilter)
            // Inside run, layoutDirection resolves to the DrawScope's value rather than the
            // private field, so the painter follows the scope's direction.
            updateLayoutDirection(layoutDirection)

            // Drawing is limited to the top-left size region by insetting right and bottom by the
            // difference, e.g. scope 100x80 with size 60x50 gives right 40, bottom 30.
            val clipWidth = drawScope.size.width - size.width
            val clipHeight = drawScope.size.height - size.height
            drawScope.drawContext.transform.inset(
                left = 0.0f,
                top = 0.0f,
                right = clipWidth,
                bottom = clipHeight
            )
            // Zero sized canvas, nothing to draw
            if (alpha > 0.0f && size.width > 0.0f && size.height > 0.0f) {
                // needsLayer is set only when a subclass declined alpha or color filter, so the
                // layer paint must carry them.
                if (needsLayer) {
                    val bounds = Rect(Offset.Zero, Size(size.width, size.height))
                    val canvas = drawScope.drawContext.canvas
                    val paint = ensurePaint()
                    // restore sits in finally so every saveLayer is paired with a restore even if
                    // onDraw throws.
                    try {
                        canvas.saveLayer(bounds, paint)
                        onDraw(drawScope)
                    } finally {
                        canvas.restore()
                    }
                } else {
                    onDraw(drawScope)
                }
            }
            // Negated insets return the caller's transform to its prior bounds; this runs even
            // when alpha or size skipped drawing.
            val revertWidth = -clipWidth
            val revertHeight = -clipHeight
            drawScope.drawContext.transform.inset(
                left = -0.0f,
                top = -0.0f,
                right = revertWidth,
                bottom = revertHeight
            )
        }
    }

    /**
     * Runs only on a change. When applyAlpha returns true the subclass handles alpha and the layer
     * state is left alone.
     */
    private fun updateAlpha(newAlpha: Float) {
        if (alpha != newAlpha) {
            if (!applyAlpha(newAlpha)) {
                // Alpha 1 needs no layer, so the paint is reset and the layer dropped.
                if (newAlpha == 1.0f) {
                    paint?.alpha = newAlpha
                    needsLayer = false
                } else {
                    ensurePaint().alpha = newAlpha
                    needsLayer = true
                }
            }
            // Stored even when handled by the subclass, so an unchanged alpha is not reapplied on
            // the next draw.
            alpha = newAlpha
        }
    }

    private fun updateColorFilter(colorFilter: ColorFilter?) {
        if (this.colorFilter != colorFilter) {
            if (!applyColorFilter(colorFilter)) {
                if (colorFilter == null) {
                    paint?.colorFilter = null
                    needsLayer = false
                } else {
                    ensurePaint().colorFilter = colorFilter
                    needsLayer = true
                }
            }
            this.colorFilter = colorFilter
        }
    }

    private fun updateLayoutDirection(layoutDirection: LayoutDirection) {
        if (this.layoutDirection != layoutDirection) {
            onLayoutDirectionChanged(layoutDirection)
            this.layoutDirection = layoutDirection
        }
    }

    /**
     * Created on first need and reused for later draws.
     */
    private fun ensurePaint(): Paint = paint ?: Paint().also { paint = it }
}
