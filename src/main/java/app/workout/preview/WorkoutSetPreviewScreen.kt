/*
 * Composable screen that first calls setLightStatusBar(false). It then renders
 * WorkoutSetPreviewCollapsingLayout with the given modifier and view model inside a
 * SpotlightScreen fed by the view model's spotlightQueue.
 */
package app.workout.preview

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coach.zing.fitness.feature.workout.gym.setpreview.WorkoutSetPreviewViewModel
import spotlight.SpotlightScreen
import ui.scaffold.setLightStatusBar

@Composable
fun WorkoutSetPreviewScreen(
    modifier: Modifier = Modifier,
    viewModel: WorkoutSetPreviewViewModel,
) {

    setLightStatusBar(false)

    SpotlightScreen(viewModel.spotlightQueue) {

        WorkoutSetPreviewCollapsingLayout(
            modifier = modifier,
            viewModel = viewModel
        )

    }

}
