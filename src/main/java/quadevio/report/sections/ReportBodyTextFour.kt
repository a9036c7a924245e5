/*
 * Lays out one summary state as a single padded column: a caption, the state's title, its image,
 * then three body texts from the state's summary, with fixed spacers between them. Everything
 * shown comes from summaryState, and text styles and colours come from ThemeAccessor, so the
 * composable holds no state of its own.
 */
package quadevio.report.sections

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.body.QuadeVioOverallSummaryUiState
import app.theme.ThemeAccessor
import quadevio.report.composables.ReportCaption

/**
 * The report's overall summary: the goal's picture and title, the bottom line, then what to do and
 * what to avoid on the way to the goal.
 */
@Composable
fun ReportBodyTextFour(
    modifier: Modifier = Modifier.fillMaxWidth(),
    summaryState: QuadeVioOverallSummaryUiState,
) {
    // The padding is chained after the caller's modifier, so it adds to whatever that modifier
    // sets; the default only fills the width.
    Column(modifier = modifier.padding(horizontal = 24.dp, vertical = 40.dp)) {
        ReportCaption(text = "Overall summary", color = ThemeAccessor.colors.captionText)
        Spacer(modifier = Modifier.height(8.dp))
        Text(summaryState.title, style = ThemeAccessor.typography.title)
        Spacer(modifier = Modifier.height(24.dp))
        // The image spans the full column width and its height follows the picture's aspect ratio,
        // so a tall picture makes the column taller instead of being cropped.
        Image(
            painter = painterResource(summaryState.image),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth,
        )
        Spacer(modifier = Modifier.height(24.dp))
        Text(summaryState.summary.bottomLine, style = ThemeAccessor.typography.body)
        Spacer(modifier = Modifier.height(24.dp))
        // Both headings use the title style but are set to semi-bold, which sets them apart from
        // the summary's own title above.
        Text("Things to Do", fontWeight = FontWeight.SemiBold, style = ThemeAccessor.typography.title)
        Spacer(modifier = Modifier.height(8.dp))
        Text(summaryState.summary.thingsToDo, style = ThemeAccessor.typography.body)
        Spacer(modifier = Modifier.height(24.dp))
        Text("Things to avoid", fontWeight = FontWeight.SemiBold, style = ThemeAccessor.typography.title)
        Spacer(modifier = Modifier.height(8.dp))
        Text(summaryState.summary.thingsToAvoid, style = ThemeAccessor.typography.body)
    }
}
