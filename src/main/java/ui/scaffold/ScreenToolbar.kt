package ui.scaffold

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.ThemeAccessor

/**
 * A screen's top bar: the navigation icon, the title faded in by [titleAlpha] (read while
 * drawing, so scrolling does not recompose the bar) and the actions.
 */
@Composable
fun ScreenToolbar(
    modifier: Modifier = Modifier,
    title: String,
    titleAlpha: State<Float>,
    navigationIcon: @Composable () -> Unit,
    actions: @Composable RowScope.() -> Unit = {},
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        navigationIcon()
        Text(
            text = title,
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 8.dp)
                .graphicsLayer { alpha = titleAlpha.value },
            textAlign = TextAlign.Center,
            style = ThemeAccessor.typography.title,
        )
        actions()
    }
}
