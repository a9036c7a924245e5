/*
 * Builds the body-indexes report section as a padded vertical stack: a caption, two line-chart
 * cards fed by the lean-mass and fat-mass charts, a calories card and a marathon card. It only
 * reads fields of the QuadeVioIndexesUiState it is given and keeps no state of its own, so every
 * value shown comes from the caller's state instance. The order of children in the Column is their
 * top-to-bottom order on screen.
 */
package quadevio.report.sections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ThemeAccessor
import quadevio.report.composables.QuadeVioLinearChartCard
import quadevio.report.composables.QuadeVioMarathonCard
import quadevio.report.composables.CaloriesCard
import quadevio.report.composables.ReportCaption
import app.body.QuadeVioIndexesUiState

@Composable
fun BodyIndexesSection(
    modifier: Modifier = Modifier.fillMaxWidth(),
    state: QuadeVioIndexesUiState,
) {
    // The caller's modifier is extended, not replaced. A caller who passes a modifier without
    // fillMaxWidth loses the default width fill, but still gets 24dp of horizontal and 40dp of
    // vertical padding.
    Column(
        modifier =
            modifier.padding(
                horizontal = 24.dp,
                vertical = 40.dp,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ReportCaption(
            text = "LMI, FMI, and RMR",
            color = ThemeAccessor.colors.captionText,
        )
        // There is an 8dp gap under the caption and 16dp between each pair of cards.
        Spacer(modifier = Modifier.height(8.dp))
        QuadeVioLinearChartCard(
            chart = state.leanMassChart,
        )
        Spacer(modifier = Modifier.height(16.dp))
        QuadeVioLinearChartCard(
            chart = state.fatMassChart,
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Only the calories card gets an explicit fillMaxWidth here. The chart and marathon cards
        // receive no modifier from this section.
        CaloriesCard(
            modifier = Modifier.fillMaxWidth(),
            kcalPd = state.kcalPd,
            kcalPw = state.kcalPw,
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Both values are passed straight from state with no conversion in this section.
        QuadeVioMarathonCard(
            kcal = state.restingMetabolicRatePY,
            marathons = state.numMarathons,
        )
    }
}
