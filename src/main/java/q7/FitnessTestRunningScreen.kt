package q7

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import compose.utils.PauseEffect
import compose.utils.ResumeEffect
import coach.zing.fitness.feature.fitnesstest.exercise.common.exerciseContent

/**
 * Fitness test running screen.
 *
 * @param modifier The modifier to be applied to the screen.
 * @param model The view-model to use as state holder.
 */
@Composable
fun FitnessTestRunningScreen(
    modifier: Modifier = Modifier,
    model: FitnessTestRunningViewModel = viewModel(),
) {
    val state by model.state.collectAsState()

    ResumeEffect(onResume = model::onResume)
    // Pause and resume are both forwarded, so the view-model sees each time the screen leaves or
    // returns.
    PauseEffect(onPause = model::onPause)

    // Drawing is delegated, with the latest state passed in on each emission.
    exerciseContent(modifier, state)
}
