/*
 * Renders a pie chart's detailed legend as a vertical stack of entries, one per ChartLegend.
 * QuadeVioDetailedPieLegend walks the list and calls QuadeVioDetailedPieLegendItem for each entry,
 * placing a divider between neighbours. Each item emits a header row (title, colour dot, weight,
 * value), then the description, a wrapping row of caption pills and, when present, a warning. Both
 * functions extend ColumnScope, so they must be called inside a Column, which stacks everything
 * they emit.
 */
package quadevio.report.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.body.ChartLegend
import app.theme.ThemeAccessor
import com.google.accompanist.flowlayout.FlowRow
import kotlinx.collections.immutable.ImmutableList

@Suppress("ktlint:standard:function-naming")
@Composable
fun ColumnScope.QuadeVioDetailedPieLegend(legend: ImmutableList<ChartLegend>) {
    // Dividers appear only between entries because the last index is skipped. Three entries give
    // two dividers, one entry gives none, and an empty list draws nothing.
    legend.forEachIndexed { index, item ->
        QuadeVioDetailedPieLegendItem(item)
        if (index != legend.lastIndex) {
            // The vertical padding puts 24dp above and below the line, so neighbouring entries end
            // up about 48dp apart.
            HorizontalDivider(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(vertical = 24.dp),
                color = ThemeAccessor.colors.outline,
            )
        }
    }
}

@Suppress("ktlint:standard:function-naming")
@Composable
fun ColumnScope.QuadeVioDetailedPieLegendItem(item: ChartLegend) {
    // The title takes all leftover width through weight(1f). This keeps the dot, weight and value
    // at the right edge, and a long title wraps instead of pushing them off.
    Row {
        // All three texts use alignByBaseline, so they share one baseline even though the value
        // uses the emphasis style.
        Text(
            item.title,
            modifier = Modifier.alignByBaseline().weight(1f),
            style = ThemeAccessor.typography.body,
        )
        // The dot has no text baseline, so it is aligned to the row's bottom and raised 8dp by
        // padding. Clipping comes before background so the fill is circular.
        Box(
            modifier =
                Modifier
                    .align(Alignment.Bottom)
                    .padding(bottom = 8.dp)
                    .clip(CircleShape)
                    .background(item.color)
                    .size(8.dp),
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            item.weight,
            modifier = Modifier.alignByBaseline(),
            style = ThemeAccessor.typography.body,
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            item.value,
            modifier = Modifier.alignByBaseline(),
            fontWeight = FontWeight.SemiBold,
            style = ThemeAccessor.typography.emphasis,
        )
    }
    Spacer(modifier = Modifier.height(24.dp))
    Text(
        item.description,
        style = ThemeAccessor.typography.body,
    )
    Spacer(modifier = Modifier.height(8.dp))
    // The captions wrap onto new lines once the width is used up, with 8dp gaps both across and
    // down. An empty captions list still leaves the 8dp spacer above.
    FlowRow(
        Modifier.fillMaxWidth(),
        mainAxisSpacing = 8.dp,
        crossAxisSpacing = 8.dp,
    ) {
        // The background is applied before the padding, so the fill covers the padded area. A
        // 120dp corner radius exceeds the pill height, which gives fully rounded ends.
        item.captions.forEach { tag ->
            Text(
                tag,
                modifier =
                    Modifier
                        .background(
                            color = Color(0xFFF3F4F7),
                            shape = RoundedCornerShape(120.dp),
                        ).padding(horizontal = 16.dp, vertical = 8.dp),
                color = ThemeAccessor.colors.onSurface,
                style = ThemeAccessor.typography.caption,
            )
        }
    }
    // The 24dp spacer and the warning are emitted only when warningUiState is non-null, so entries
    // without a warning end right after the captions.
    if (item.warningUiState != null) {
        Spacer(modifier = Modifier.height(24.dp))
        QuadeVioWarning(
            Modifier.fillMaxWidth(),
            item.warningUiState,
        )
    }
}
