/*
 * Draws one exercise page from the view model's state flow, redrawn on each emission. It shows a
 * fixed-height picture, the title, one large number and the workout progress, centred in a padded
 * column that also keeps clear of the system bars. The screen holds no state of its own:
 * everything it shows comes from WorkoutExerciseUiState.
 */
package workout.exercise

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.exercise.ui.WorkoutExerciseUiState
import app.theme.Dimensions
import app.theme.ThemeAccessor
import app.workout.ui.WorkoutProgress
import coach.zing.fitness.feature.workout.gym.exercise.WorkoutExerciseViewModel
import ui.scaffold.ZingAsyncImage

/** The home player's exercise page: the exercise's picture, name and clock, or the rest before it. */
@Composable
fun WorkoutExerciseScreen(
    modifier: Modifier,
    viewModel: WorkoutExerciseViewModel,
) {
    // Until the flow first emits, the page draws a default WorkoutExerciseUiState.
    val state by viewModel.uiState.collectAsState(initial = WorkoutExerciseUiState())
    Column(
        modifier = modifier
            .background(ThemeAccessor.colors.background)
            .padding(Dimensions.size24Dp)
            .systemBarsPadding(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ZingAsyncImage(modifier = Modifier.fillMaxWidth().height(240.dp), model = state.thumbnail)
        Text(text = state.title, style = ThemeAccessor.typography.headline)
        // While resting, the big number is the rest countdown. Otherwise it is the exercise time,
        // falling back to the repeat count when the time is empty, so a time of "" with repeats
        // "12" shows 12.
        Text(
            text = if (state.isRest) state.restTime else state.time.ifEmpty { state.repeats },
            fontSize = 96.sp,
            style = ThemeAccessor.typography.headline,
        )
        Spacer(modifier = Modifier.height(24.dp))
        WorkoutProgress(state = state.progress)
    }
}
