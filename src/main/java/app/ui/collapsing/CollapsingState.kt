package app.ui.collapsing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

/**
 * A header that scrolls away above its content until only the toolbar's height is left. The
 * header's measured height goes into [headerSize]; [scrolled] runs from 0 (expanded) down to
 * -(headerSize - toolbar height) (collapsed).
 */
class CollapsingState(private val toolbarHeightPx: Float) {
    val headerSize: MutableIntState = mutableIntStateOf(0)
    val scrolled: MutableFloatState = mutableFloatStateOf(0f)

    /** How far the header can move up, never below zero. */
    val maxScroll: Float
        get() = (headerSize.intValue - toolbarHeightPx).coerceAtLeast(0f)

    /** 1 while expanded, 0 once collapsed; the header fades with it. */
    val progress: Float
        get() = if (maxScroll == 0f) 1f else 1f + scrolled.floatValue / maxScroll

    val isCollapsed: State<Boolean> = derivedStateOf { maxScroll > 0f && scrolled.floatValue <= -maxScroll }

    /** The header moves up by the scrolled distance. */
    val offset: IntOffset
        get() = IntOffset(0, scrolled.floatValue.roundToInt())

    /** The content starts below the header, rising with it up to the toolbar. */
    val headerOffset: IntOffset
        get() = IntOffset(0, (headerSize.intValue + scrolled.floatValue).roundToInt())

    /** Moves the header by [delta] within its range and returns the part used. */
    fun scrollBy(delta: Float): Float {
        val old = scrolled.floatValue
        val new = (old + delta).coerceIn(-maxScroll, 0f)
        scrolled.floatValue = new
        return new - old
    }
}

@Composable
fun rememberCollapsingState(toolbarHeight: Dp): CollapsingState {
    val toolbarHeightPx = with(LocalDensity.current) { toolbarHeight.toPx() }
    return remember(toolbarHeightPx) { CollapsingState(toolbarHeightPx) }
}

/**
 * Scrolling up collapses the header before the content scrolls; scrolling down expands it only
 * with what the content leaves once it is back at its top.
 */
class CollapsingNestedScrollConnection(private val state: CollapsingState) : NestedScrollConnection {
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset =
        if (available.y < 0f) Offset(0f, state.scrollBy(available.y)) else Offset.Zero

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset =
        if (available.y > 0f) Offset(0f, state.scrollBy(available.y)) else Offset.Zero
}
