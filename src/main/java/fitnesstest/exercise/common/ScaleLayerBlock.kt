/*
 * Supplies one shared graphics-layer block that scales its layer by 1.07 on both axes, so callers
 * pass the same lambda instance every time.
 */
package fitnesstest.exercise.common

import androidx.compose.ui.graphics.GraphicsLayerScope

internal class ScaleLayerBlock : (GraphicsLayerScope) -> Unit {
    override fun invoke(block: GraphicsLayerScope) {
        block.applyScale()
    }

    companion object {
        val scaleLayer: ScaleLayerBlock = ScaleLayerBlock()
    }
}

private fun GraphicsLayerScope.applyScale() {
    scaleX = 1.07f
    scaleY = 1.07f
}
