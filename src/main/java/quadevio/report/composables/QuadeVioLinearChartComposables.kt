/*
 * Draws one card for a LinearChart, filled entirely from the passed chart. The card holds a
 * header, a row of two caption pills (category and current value), the chart itself and a
 * description. The caller's modifier comes first and is then extended with the card's own
 * background and padding.
 */
package quadevio.report.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.ThemeAccessor

@Suppress("ktlint:standard:function-naming")
@Composable
fun QuadeVioLinearChartCard(
    modifier: Modifier = Modifier,
    chart: LinearChart,
) {
    // The background is applied before the 24dp padding, so the rounded fill reaches the card edge
    // while the content sits inset.
    Column(
        modifier =
            modifier
                .background(
                    color = Color(0xFFF3F4F7),
                    shape = RoundedCornerShape(24.dp),
                ).padding(24.dp),
    ) {
        Text(
            text = chart.header,
            fontWeight = FontWeight.SemiBold,
            style = ThemeAccessor.typography.headline,
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The pills sit 4dp apart. The category pill receives chart.categoryColor and surface,
        // while the value pill receives surface and onSurfaceVariant in those argument positions.
        Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            ReportCaption(
                Modifier,
                chart.category,
                chart.categoryColor,
                ThemeAccessor.colors.surface,
            )
            ReportCaption(
                Modifier,
                chart.currentValue,
                ThemeAccessor.colors.surface,
                ThemeAccessor.colors.onSurfaceVariant,
            )
        }
        Spacer(modifier = Modifier.height(24.dp))
        // The chart receives currentValueWithUnits, whereas the caption above shows the bare
        // currentValue.
        QuadeVioLinearChart(
            Modifier.fillMaxWidth(),
            chart.segments,
            chart.currentValueWithUnits,
        )
        // The 40dp gap before the description is the widest gap in the card.
        Spacer(modifier = Modifier.height(40.dp))
        Text(
            text = chart.description,
            modifier = Modifier.fillMaxWidth(),
            style = ThemeAccessor.typography.body,
        )
    }
}
