/*
 * Draws the set-preview header: a top gap, the title, a row with the caption on the left and the
 * rest time on the right, then the progress bar between gaps. Every value is read from one State,
 * so a change to it recomposes the header.
 */
package app.workout.preview

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.gym.state.GymSetPreviewUiState.HeaderUiState
import app.theme.ThemeAccessor as AppTheme
import app.workout.ui.WorkoutProgress

@Composable
fun restTimeText(title: String) {
    val style = AppTheme.typography.body
    // A rest time of zero is shown in a different colour
    val color = if (title == "00:00") AppTheme.colors.textSecondary else AppTheme.colors.textPrimary
    Text(text = title, style = style.copy(color = color))
}

@Composable
fun WorkoutSetPreviewHeader(modifier: Modifier = Modifier, state: State<HeaderUiState>) {
    Column(modifier = modifier) {
        Spacer(Modifier.height(88.dp))
        Text(text = state.value.title, style = AppTheme.typography.title)
        Row {
            Text(text = state.value.caption, style = AppTheme.typography.body)
            // A weighted spacer takes the leftover width and pushes the rest time to the row's end
            // edge.
            Spacer(Modifier.weight(1f))
            restTimeText(state.value.restTime)
        }
        Spacer(Modifier.height(24.dp))
        // WorkoutProgress gets a plain Modifier and the header's progress value.
        WorkoutProgress(Modifier, state.value.progress)
        Spacer(Modifier.height(24.dp))
    }
}
