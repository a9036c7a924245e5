package midator

import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * Mirrors the layer by negating its horizontal translation.
 */
internal object GraphicsLayerNegateX : (GraphicsLayerScope) -> Unit {
    /**
     * Each call flips the current sign, so applying it twice restores the offset.
     */
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        with(graphicsLayer) {
            translationX = -translationX
        }
    }
}
