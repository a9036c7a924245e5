/*
 * Shows the squats fitness test screen by collecting the view model's state flow as Compose state
 * and passing the current value to the shared exercise content. It also registers the model's
 * onResume and onPause callbacks through ResumeEffect and PauseEffect.
 */
package obnovel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import compose.utils.PauseEffect
import compose.utils.ResumeEffect
import coach.zing.fitness.feature.fitnesstest.exercise.squats.FitnessTestSquatsViewModel
import fitness.state.FitnessTestExerciseUiState
import fitnesstest.exercise.common.FitnessTestExerciseContent as exerciseContent

@Composable
fun FitnessTestObnoVel(
    modifier: Modifier = Modifier,
    model: FitnessTestSquatsViewModel = hiltViewModel(),
) {
    val state = model.stateFlow.collectAsState()
    ResumeEffect(model::onResume)
    PauseEffect(model::onPause)

    exerciseContent(modifier, state.unwrapState)
}

/**
 * Reads value during composition, so the screen recomposes whenever the collected flow emits a new
 * state.
 */
private val State<FitnessTestExerciseUiState>.unwrapState: FitnessTestExerciseUiState
    get() = this.value
