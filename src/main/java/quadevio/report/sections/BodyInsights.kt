/*
 * Renders the body-insights section: a caption, a fixed intro text, and a detailed pie legend
 * built from the state's chartLegends. It uses the same pattern as the other sections, padding the
 * caller's modifier by 24dp horizontally and 40dp vertically.
 */
package quadevio.report.sections

import androidx.compose.foundation.layout.Arrangement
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
import app.theme.ThemeAccessor
import quadevio.report.composables.QuadeVioDetailedPieLegend
import quadevio.report.composables.ReportCaption
import app.body.BodyCompositionState

@Composable
fun BodyInsightsSection(
    modifier: Modifier = Modifier.fillMaxWidth(),
    state: BodyCompositionState,
) {
    // Padding is added on top of whatever modifier the caller supplies. The default fillMaxWidth
    // is kept only when the caller passes nothing.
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
            text = "Body insights",
            color = ThemeAccessor.colors.captionText,
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The embedded newline forces a line break after "Numbers only tell", whatever the screen
        // width.
        Text(
            text = "Numbers only tell \npart of the story. Let’s see what they mean.",
            modifier = Modifier.fillMaxWidth(),
            style = ThemeAccessor.typography.body,
        )
        // A wider 24dp gap sets the legend apart from the intro text. The legend receives only
        // chartLegends, not the whole state.
        Spacer(modifier = Modifier.height(24.dp))
        // Detailed breakdown legend
        QuadeVioDetailedPieLegend(state.chartLegends)
    }
}
