/*
 * Gives padding whose top edge grows with an animated progress value while the other three edges
 * stay zero.
 */
package ui.scaffold

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

private class AnimatedSpacing(
    private val animationProgress: State<Float>,
    private val distance: Dp
) : PaddingValues {
    /**
     * The state is read on each call, so progress 0.5 with distance 16.dp gives 8.dp of top
     * padding.
     */
    override fun calculateTopPadding() = distance * animationProgress.value
    override fun calculateBottomPadding() = 0.dp
    override fun calculateLeftPadding(layoutDirection: LayoutDirection) = 0.dp
    override fun calculateRightPadding(layoutDirection: LayoutDirection) = 0.dp
}
