/*
 * Renders a vertical picker wheel: a snapping list of the given values, each row one
 * itemsVisible-th of the available height, with dividers drawn over the list to frame the rows. A
 * blank spacer row is added before and after the values, so with the default three visible rows
 * the first and last values can still scroll into the middle slot. The text in the middle slot is
 * drawn opaque and all other values are dimmed. A caller that passes its own LazyListState can
 * read the scroll position from it.
 */
package ui.scaffold

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.ThemeAccessor

@Composable
fun ValueChooser(
    modifier: Modifier,
    items: List<Any>,
    itemsVisible: Int = 3,
    state: LazyListState = rememberLazyListState()
) {
    // Rebuilt only when items changes, so [a, b] becomes [Unit, a, b, Unit] and row indices are
    // shifted by one against items.
    val extendedItems = remember(items) {
        mutableListOf<Any>().apply {
            add(Unit)
            addAll(items)
            add(Unit) // add empty to centralize the first item
        }
    }

    // The measured maxHeight sizes every row and places the dividers, so the picker needs a
    // bounded height from its modifier.
    BoxWithConstraints(modifier) {
        // Makes a fling settle on a row boundary, keeping one row aligned in each slot.
        val flingBehavior = rememberSnapFlingBehavior(state)

        LazyColumn(
            modifier = Modifier,
            state = state,
            flingBehavior = flingBehavior
        ) {
            items(extendedItems.size) { index ->
                val item = extendedItems[index]

                // Padding rows take the same height as value rows so that the slots stay aligned.
                if (item is Unit) {
                    Spacer(
                        modifier = Modifier
                            .height(maxHeight / itemsVisible)
                    )
                } else {
                    Box(
                        modifier = Modifier
                            .height(maxHeight / itemsVisible)
                            .fillMaxWidth(),
                        contentAlignment = Alignment.Center,
                    ) {
                        // With firstVisibleItemIndex 4 and three visible rows, only the row at
                        // index 5 is opaque.
                        Text(
                            text = item.toString(),
                            modifier = Modifier
                                .graphicsLayer {
                                    // the item in the middle of the visible window is fully opaque
                                    alpha = if (index == state.firstVisibleItemIndex + itemsVisible / 2) 1f else .3f
                                },
                            textAlign = TextAlign.Center,
                            style = ThemeAccessor.typography.label,
                        )
                    }
                }
            }
        }

        // Draws itemsVisible - 1 dividers, one at each slot boundary; with maxHeight 300dp and
        // three rows they sit at 100dp and 200dp.
        repeat(itemsVisible - 1) {
            Divider(
                modifier = Modifier.padding(top = (maxHeight.value * (it + 1)).dp / itemsVisible),
                thickness = 2.dp,
                color = ThemeAccessor.colors.divider,
            )
        }
    }
}
