/*
 * Passes the view model's collected state to the shared fitness-test exercise content, and hands
 * the model's onResume and onPause to ResumeEffect and PauseEffect.
 */
package fitness.pushups.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import coach.zing.fitness.feature.fitnesstest.exercise.pushups.FitnessTestPushUpsViewModel
import compose.utils.PauseEffect
import compose.utils.ResumeEffect
import fitnesstest.exercise.common.FitnessTestExerciseContent as exerciseContent

@Composable
fun FitnessTestPushUpsScreen(
    modifier: Modifier = Modifier,
    model: FitnessTestPushUpsViewModel = hiltViewModel(),
) {
    // collectAsState recomposes this function whenever stateFlow emits a new value.
    val screenState by model.stateFlow.collectAsState()

    ResumeEffect(model::onResume)
    PauseEffect(model::onPause)

    exerciseContent(modifier, screenState)
}
