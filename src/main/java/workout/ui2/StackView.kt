package workout.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.Dp

/**
 * Lays its children over one another, each shifted [spacing] to the right of the one before;
 * the first child is drawn on top.
 */
@Composable
fun StackView(
    modifier: Modifier = Modifier,
    spacing: Dp,
    content: @Composable () -> Unit,
) {
    Layout(content = content, modifier = modifier) { measurables, constraints ->
        val placeables = measurables.map { it.measure(constraints.copy(minWidth = 0, minHeight = 0)) }
        val step = spacing.roundToPx()
        val width = placeables.withIndex().maxOfOrNull { (i, p) -> i * step + p.width } ?: 0
        val height = placeables.maxOfOrNull { it.height } ?: 0
        layout(width, height) {
            for (i in placeables.indices.reversed()) {
                placeables[i].placeRelative(i * step, 0)
            }
        }
    }
}
