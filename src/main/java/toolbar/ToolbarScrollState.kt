package toolbar

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import kotlin.math.abs

class ToolbarScrollState(
    private val lazyListState: LazyListState
) {
    // Share of the first item scrolled away; 1 once the list is past the first item.
    val alphaState: State<Float> = derivedStateOf {
        val firstVisibleElement = lazyListState.layoutInfo.visibleItemsInfo.getOrNull(0)
        // An empty layout, or any first item past index 0, gives full opacity.
        if (lazyListState.firstVisibleItemIndex == 0 && firstVisibleElement != null) {
            // Example: size 200, viewportStartOffset 0 and scroll offset 50 give alpha 0.25.
            val elementSize = firstVisibleElement.size + lazyListState.layoutInfo.viewportStartOffset
            abs(lazyListState.firstVisibleItemScrollOffset).toFloat() / elementSize
        } else 1f
    }
}
