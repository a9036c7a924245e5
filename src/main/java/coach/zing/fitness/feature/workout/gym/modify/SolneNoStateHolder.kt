package coach.zing.fitness.feature.workout.gym.modify

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The modify-exercise dialog's state, shared by the gym pages that open it (set preview, exercise)
 * and the dialog's view model that shows and closes it. Starts closed.
 */
class SolneNoStateHolder {
    val state = MutableStateFlow<ModifyExerciseState>(ModifyExerciseState.Gone)
}
