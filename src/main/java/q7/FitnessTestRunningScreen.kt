package q7

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import compose.utils.PauseEffect
import compose.utils.ResumeEffect
import fitnesstest.exercise.common.FitnessTestExerciseContent as exerciseContent
import coach.zing.fitness.feature.fitnesstest.exercise.running.FitnessTestRunningViewModel

/**
 * Fitness test running screen.
 *
 * @param modifier The modifier to be applied to the screen.
 * @param model The view-model to use as state holder.
 */
@Composable
fun FitnessTestRunningScreen(
    modifier: Modifier = Modifier,
    model: FitnessTestRunningViewModel = hiltViewModel(),
) {
    val state by model.stateFlow.collectAsState()

    ResumeEffect(onResume = model::onResume)
    // Pause and resume are both forwarded, so the view-model sees each time the screen leaves or
    // returns.
    PauseEffect(onPause = model::onPause)

    // Drawing is delegated, with the latest state passed in on each emission.
    exerciseContent(modifier, state)
}
