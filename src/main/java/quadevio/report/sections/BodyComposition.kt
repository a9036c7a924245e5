/*
 * Renders the body-composition section of the report as a padded column: a section caption, a
 * fixed intro sentence, a pie chart and then its legend. The chart and the legend both read the
 * same state.chartLegends list, so the slices and their legend entries always come from one
 * source.
 */
package quadevio.report.sections

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.body.BodyCompositionState
import app.theme.ThemeAccessor
import quadevio.report.composables.ReportCaption
import quadevio.report.composables.drawLegend
import quadevio.report.composables.drawPieChart

@Composable
fun BodyComposition(modifier: Modifier = Modifier.fillMaxWidth(), state: BodyCompositionState)
{
    // When no modifier is passed, the default fills the width. A caller-supplied modifier replaces
    // that default entirely, and the padding is appended after it.
    Column(
        modifier = modifier
            .padding(horizontal = 24.dp, vertical = 40.dp)) {
        ReportCaption(text = "Body composition", color = ThemeAccessor.colors.sectionCaption)
        Spacer(modifier = Modifier.height(8.dp))
        Text("First up, let’s look at your body composition", modifier = Modifier.fillMaxWidth(), style = ThemeAccessor.typography.body)
        Spacer(modifier = Modifier.height(80.dp))
        // Modifier.align comes from the Column scope and centres only the chart, while the caption
        // and text span the full width.
        drawPieChart(chartLegend = state.chartLegends, modifier = Modifier.align(Alignment.CenterHorizontally))
        Spacer(modifier = Modifier.height(94.dp))
        drawLegend(state.chartLegends)
    }
}
