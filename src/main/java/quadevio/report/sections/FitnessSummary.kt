/*
 * Renders the fitness-summary section from a QuadeVioFitnessSummaryUiState, in this order: a
 * caption and intro, the workout type, duration and frequency rows split by a divider, then the
 * summary's bottom line, things to do and things to avoid. The private ExerciseRow lays out an
 * icon beside a label and value; this section feeds it drawable ids from ScanDrawableIds and
 * strings taken straight from state. Unlike the sibling sections, only horizontal padding is
 * applied, so vertical room comes from the spacers, including a trailing 40dp one. Every state
 * value is shown as the string it arrives as, with no formatting here.
 */
package quadevio.report.sections

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.jalvebex.ScanDrawableIds
import app.theme.ThemeAccessor
import quadevio.report.composables.ReportCaption
import app.body.QuadeVioFitnessSummaryUiState

@Composable
fun FitnessSummarySection(
    modifier: Modifier = Modifier.fillMaxWidth(),
    state: QuadeVioFitnessSummaryUiState,
) {
    // There is no vertical padding here, so the first element sits flush with the top of the
    // Column.
    Column(
        modifier = modifier.padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ReportCaption(
            text = "Fitness summary",
            color = ThemeAccessor.colors.captionText,
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The embedded newline forces a break after "Body Scan provides".
        Text(
            text = "Body Scan provides\nthe data. You do the working out.",
            style = ThemeAccessor.typography.body,
        )
        // 40dp spacers separate the major blocks; smaller 8dp or 16dp gaps sit between a heading
        // and its content.
        Spacer(modifier = Modifier.height(40.dp))
        // "Type of workouts:"
        Text(
            text = "Type of workouts:",
            fontWeight = FontWeight.SemiBold,
            style = ThemeAccessor.typography.title,
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The value uses the same title style as its heading, but without SemiBold, which tells
        // the two apart.
        Text(
            text = state.typeOfWorkouts,
            style = ThemeAccessor.typography.title,
        )
        Spacer(modifier = Modifier.height(40.dp))
        // "Workout recommendations"
        Text(
            text = "Workout recommendations",
            fontWeight = FontWeight.SemiBold,
            style = ThemeAccessor.typography.title,
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Rows with averages.
        ExerciseRow(
            modifier = Modifier.fillMaxWidth(),
            title = "Duration per session, mins",
            subtitle = state.duration,
            iconRes = ScanDrawableIds.durationIcon,
        )
        // The divider's 8dp vertical padding adds to each row's own 16dp vertical padding. That
        // leaves 24dp between the line and the content of the row on either side.
        Divider(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp),
            color = ThemeAccessor.colors.divider,
        )
        ExerciseRow(
            modifier = Modifier.fillMaxWidth(),
            title = "Frequency per week",
            subtitle = state.frequency,
            iconRes = ScanDrawableIds.frequencyIcon,
        )
        // From here on, text comes from state.summary, so its bottom line, thingsToDo and
        // thingsToAvoid all have to be filled in.
        Spacer(modifier = Modifier.height(40.dp))
        // Summary head
        Text(
            text = state.summary.bottomLine,
            modifier = Modifier.fillMaxWidth(),
            style = ThemeAccessor.typography.title,
        )
        Spacer(modifier = Modifier.height(24.dp))
        // Things to do
        Text(
            text = "Things to Do",
            modifier = Modifier.fillMaxWidth(),
            fontWeight = FontWeight.SemiBold,
            style = ThemeAccessor.typography.title,
        )
        // The 8dp gap here has no counterpart under "Things to avoid". That heading and its text
        // stack directly.
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = state.summary.thingsToDo,
            modifier = Modifier.fillMaxWidth(),
            style = ThemeAccessor.typography.title,
        )
        Spacer(modifier = Modifier.height(24.dp))
        // Things to avoid
        Text(
            text = "Things to avoid",
            modifier = Modifier.fillMaxWidth(),
            fontWeight = FontWeight.SemiBold,
            style = ThemeAccessor.typography.title,
        )
        Text(
            text = state.summary.thingsToAvoid,
            modifier = Modifier.fillMaxWidth(),
            style = ThemeAccessor.typography.title,
        )
        // Bottom spacer
        Spacer(modifier = Modifier.height(40.dp))
    }
}

/**
 * Draws one recommendation row: the icon, a 16dp gap, then a column with the label in secondary
 * colour above the SemiBold value. iconRes is passed to painterResource, so it must be a drawable
 * resource id.
 */
@Composable
private fun ExerciseRow(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String,
    iconRes: Int,
) {
    // The caller's modifier gets 16dp of vertical padding. CenterVertically lines up the icon with
    // the middle of the two-line text column.
    Row(
        modifier =
            modifier.padding(
                vertical = 16.dp,
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null contentDescription leaves the icon undescribed to accessibility services, so the
        // row's meaning is carried by the title text.
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = null,
        )
        Spacer(modifier = Modifier.width(16.dp))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = title,
                color = ThemeAccessor.colors.secondaryText,
                style = ThemeAccessor.typography.title,
            )
            // The value uses the body style while the label above it uses title style, so the
            // label and value differ in size as well as weight.
            Text(
                text = subtitle,
                fontWeight = FontWeight.SemiBold,
                style = ThemeAccessor.typography.body,
            )
        }
    }
}
