package ui.scaffold

import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

private class AnimatedSpacing(
    private val animationProgress: State<Float>,
    private val distance: Dp
) : b0.x_2 {
    /**
     * One side scales with progress. For example, a distance of 16.dp at 0.5 gives 8.dp; the other
     * sides stay zero.
     */
    override fun c() = distance * animationProgress.value
    override fun a() = 0.dp
    override fun b(layoutDirection: LayoutDirection) = 0.dp
    override fun d(layoutDirection: LayoutDirection) = 0.dp
}
