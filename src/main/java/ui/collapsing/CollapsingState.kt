package ui.collapsing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

/**
 * A header above a scrolling list that scrolls away before the list does. The header's measured
 * height comes in through [headerHeight]; [CollapsingNestedScrollConnection] moves [scrollOffset]
 * between 0 (expanded) and minus the header height (collapsed). The toolbar never gets shorter
 * than the collapsed height.
 */
class CollapsingState(private val collapsedHeightPx: Float) {

    /** The header's measured height in pixels. */
    val headerHeight = HeaderHeight()

    private val offsetPx = mutableFloatStateOf(0f)

    /** How far the header has scrolled up, in pixels (0 or less). */
    val scrollOffset: Float get() = offsetPx.floatValue

    private val maxOffset: Float get() = headerHeight.value.toFloat()

    /** 0 while expanded, 1 once the header has scrolled away. */
    val progress: Float
        get() = if (maxOffset <= 0f) 0f else (-offsetPx.floatValue / maxOffset).coerceIn(0f, 1f)

    /** True once the whole header has scrolled away. */
    val isCollapsed: State<Boolean> = derivedStateOf { maxOffset > 0f && progress >= 1f }

    /** The header fades out as it scrolls away. */
    val headerAlpha: Float get() = 1f - progress

    val headerOffset: IntOffset get() = IntOffset(0, offsetPx.floatValue.roundToInt())

    /** The list starts right below the header. */
    val listOffset: IntOffset get() = IntOffset(0, (maxOffset + offsetPx.floatValue).roundToInt())

    /** The toolbar's current size: what is left of the header, at least the collapsed height. */
    val toolbarSize: Size
        get() = Size(0f, maxOf(collapsedHeightPx, maxOffset + offsetPx.floatValue))

    /** Moves the header by [delta] pixels within its range; gives back the part used. */
    fun dispatchRawDelta(delta: Float): Float {
        val old = offsetPx.floatValue
        val new = (old + delta).coerceIn(-maxOffset, 0f)
        offsetPx.floatValue = new
        return new - old
    }

    /** The header height as it is measured. */
    class HeaderHeight {
        private val height = mutableIntStateOf(0)

        val value: Int get() = height.intValue

        fun update(px: Int) {
            height.intValue = px
        }
    }
}

@Composable
fun rememberCollapsingToolbarState(collapsedHeight: Dp): CollapsingState {
    val collapsedHeightPx = with(LocalDensity.current) { collapsedHeight.toPx() }
    return remember(collapsedHeightPx) { CollapsingState(collapsedHeightPx) }
}
