/*
 * Draws toolbar titles: a large heading and a small centered title that fades in as the list
 * scrolls, driven by ToolbarScrollState.
 */
package toolbar

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.style.TextAlign
import app.theme.ThemeAccessor

@Composable
fun BigToolbar(
    modifier: Modifier = Modifier,
    text: String,
) {
    Text(
        text = text,
        modifier,
        style = ThemeAccessor.typography.semiboldH2
    )
}

@Composable
fun SmallToolbar(
    modifier: Modifier = Modifier,
    text: String,
    toolbarScrollState: ToolbarScrollState
) {
    Text(
        text = text,
        modifier = modifier
            .wrapContentSize(Alignment.Center)
            .graphicsLayer { alpha = toolbarScrollState.alphaState.value },
        textAlign = TextAlign.Center,
        style = ThemeAccessor.typography.semiboldMessage
    )
}

@Composable
fun rememberToolbarScrollState(
    lazyListState: LazyListState
) = remember {
    // remember has no keys, so a different lazyListState passed later is ignored and the first
    // state is kept.
    ToolbarScrollState(lazyListState)
}
