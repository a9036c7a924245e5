/*
 * Draws the last fitness test result as one rounded, tappable card: a title and date, the score
 * beside its grade, an optional message, then one row per exercise with its reps. It reads only
 * the Result state it is given and reports taps through onClick.
 */
package coach.zing.fitness.feature.analytics.fitnesstest

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.ThemeAccessor
import coach.zing.fitness.R

/** The last fitness test on the analytics tab: its score and grade, date, message and each exercise's reps; a tap opens it. */
@Composable
fun FitnessTestResultBlock(
    modifier: Modifier = Modifier,
    uiState: FitnessTestBlockUiState.Result,
    onClick: () -> Unit,
) {
    // Clip comes before background and clickable, so the fill and the tap ripple keep the 24 dp
    // rounded corners. Padding comes last, so it insets only the content and leaves the whole card
    // tappable.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(24.dp))
            .background(ThemeAccessor.colors.surface)
            .clickable(onClick = onClick)
            .padding(24.dp),
    ) {
        Text(text = stringResource(R.string.analytics_fitness_test), style = ThemeAccessor.typography.title)
        Text(text = uiState.date, color = ThemeAccessor.colors.textSecondary, style = ThemeAccessor.typography.caption)
        Spacer(Modifier.height(16.dp))
        // Bottom alignment lines the smaller grade up with the foot of the large score text, not
        // its centre.
        Row(verticalAlignment = Alignment.Bottom, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(text = uiState.score.toString(), style = ThemeAccessor.typography.display)
            Text(text = uiState.grade, style = ThemeAccessor.typography.body)
        }
        // An empty message drops both the text and its 8 dp gap, so no blank space is left between
        // the score and the exercises.
        if (uiState.motivationalMessage.isNotEmpty()) {
            Spacer(Modifier.height(8.dp))
            Text(text = uiState.motivationalMessage, style = ThemeAccessor.typography.body)
        }
        Spacer(Modifier.height(16.dp))
        uiState.exercises.forEach { exercise ->
            Row(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
                // weight(1f) gives the name the row's spare width and pushes the reps to the right
                // edge, so a long name wraps in its own space.
                Text(text = exercise.name, modifier = Modifier.weight(1f), style = ThemeAccessor.typography.body)
                Text(text = exercise.reps, style = ThemeAccessor.typography.bodyEmphasis)
            }
        }
    }
}
