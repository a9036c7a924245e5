/*
 * Renders the text legend that goes with the pie chart. Each entry shows its title, its value in
 * bold, and a small dot in the entry's color beside its description. Entries are laid out in
 * equal-weight columns, either up to three in one row or, when there are exactly four, two rows of
 * two split by a divider.
 */
package quadevio.report.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.body.ChartLegend
import app.theme.ThemeAccessor
import kotlinx.collections.immutable.ImmutableList

@Composable
internal fun ColumnScope.drawLegend(items: ImmutableList<ChartLegend>) {
    // Two or three items share this row evenly. With four items, the first two go here and the
    // other two go to the second row. With fewer than two items, the row stays empty.
    Row {
        if (items.size >= 2) {
            drawLegendItem(modifier = Modifier.weight(1f), items[0])
            drawLegendItem(modifier = Modifier.weight(1f), items[1])
            if (items.size == 3) {
                drawLegendItem(modifier = Modifier.weight(1f), items[2])
            }
        }
    }

    // The light divider and the second row are added only when there are exactly four items.
    if (items.size == 4) {
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp),
            color = Color(0xFFD7DAE5)
        )
        Row {
            drawLegendItem(modifier = Modifier.weight(1f), items[2])
            drawLegendItem(modifier = Modifier.weight(1f), items[3])
        }
    }
}

@Composable
internal fun drawLegendItem(
    modifier: Modifier = Modifier,
    legend: ChartLegend
) {
    // The value text is the same string the chart draws in the pill for this entry.
    Column(modifier = modifier) {
        Text(
            text = legend.title,
            style = ThemeAccessor.typography.label
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = legend.value,
            fontWeight = FontWeight.Bold,
            style = ThemeAccessor.typography.valueLabel
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The clipped 8dp circle uses the same color as this entry's arc and label pill in the
            // chart, which links the legend to its slice.
            Box(
                modifier = Modifier
                    .clip(CircleShape)
                    .background(legend.color)
                    .size(8.dp)
            )
            Spacer(modifier = Modifier.width(8.dp))

            Text(text = legend.description, style = ThemeAccessor.typography.label)
        }
    }
}
