/*
 * Lays out the set-preview body: a subtitle, then for each exercise a dismissable set row followed
 * by an add-round button, then fixed trailing space. Each row's callbacks are bound to that
 * exercise's id, so the caller's handlers get the id plus, for set taps and dismissals, the set
 * index. Spotlight modifiers for reps/weight and replace are built for every row, but only the row
 * at index 0 has them enabled.
 */
package app.workout.preview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coach.zing.fitness.R
import app.gym.state.GymSetPreviewUiState.WorkoutExercisesUiState
import app.theme.ThemeAccessor as AppTheme
import spotlight.RectPadding
import spotlight.SpotlightAlignment
import spotlight.SpotlightUIState
import spotlight.showSpotlight
import app.workout.progress.WorkoutSetExerciseUiState
import app.workout.ui.AddRoundButton
import app.workout.ui.WorkoutExerciseDismissableSetPreviewRow

@Composable
fun WorkoutSetPreviewContent(
    modifier: Modifier = Modifier,
    subtitle: String,
    canBeChanged: Boolean,
    exercises: WorkoutExercisesUiState,
    onExerciseClicked: (String) -> Unit,
    onAddClicked: (String) -> Unit,
    onSetClicked: (String, Int) -> Unit,
    onDismissed: (String, Int) -> Unit,
    onMenuClicked: (String) -> Unit
) {
    // The theme background sits under the 24dp vertical padding, so the padded area is coloured
    // too.
    Column(
        modifier = modifier
            .background(AppTheme.colors.background)
            .padding(vertical = 24.dp)
    ) {
        Text(
            text = subtitle,
            modifier = Modifier.padding(horizontal = 24.dp),
            style = AppTheme.typography.subtitle
        )
        exercises.exercises.forEachIndexed { index, exercise ->
            // Tooltips are only shown on the first exercise
            val repsWeightTooltip = Modifier.showSpotlight(
                SpotlightUIState(
                    name = "SET_PREVIEW_REPS_WEIGHT",
                    title = stringResource(R.string.set_preview_reps_weight_tooltip_title),
                    description = stringResource(R.string.set_preview_reps_weight_tooltip_text),
                    alignment = SpotlightAlignment.TOP_END,
                    rectPadding = RectPadding.all(16.dp)
                ),
                enabled = index == 0
            )
            // Unlike the reps/weight spotlight, this one has a description but no title, and an
            // 8dp radius.
            val replaceTooltip = Modifier.showSpotlight(
                SpotlightUIState(
                    name = "SET_PREVIEW_REPLACE",
                    description = stringResource(R.string.set_preview_replace_tooltip_text),
                    alignment = SpotlightAlignment.TOP_END,
                    radius = 8.dp,
                    rectPadding = RectPadding.all(16.dp)
                ),
                enabled = index == 0
            )
            // The two spotlight modifiers go to the row by position, and 24.dp is passed as its
            // third argument; onMenuClicked is handed over unwrapped, while the other three
            // callbacks close over exercise.id.
            WorkoutExerciseDismissableSetPreviewRow(
                repsWeightTooltip,
                replaceTooltip,
                24.dp,
                exercise,
                canBeChanged,
                onMenuClicked,
                { onExerciseClicked(exercise.id) },
                { setIndex -> onSetClicked(exercise.id, setIndex) },
                { setIndex -> onDismissed(exercise.id, setIndex) }
            )
            AddRoundButton(
                Modifier.fillMaxWidth().padding(start = 24.dp),
                remember(exercise) { { onAddClicked(exercise.id) } }
            )
        }
        // Leaves 150dp of empty space after the last exercise's add-round button.
        Spacer(Modifier.height(150.dp))
    }
}
