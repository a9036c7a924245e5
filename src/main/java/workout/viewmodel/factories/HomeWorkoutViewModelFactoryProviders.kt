/*
 * Composable helpers that obtain the ViewModels for the home workout screens via hiltViewModel and
 * an assisted factory fed with the screen state. Each keys its ViewModel by state.id within the
 * current ViewModelStore owner, so distinct ids get separate instances while recompositions with
 * the same id reuse one.
 */
package workout.viewmodel.factories

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import coach.zing.fitness.feature.workout.gym.exercise.WorkoutExerciseViewModel
import coach.zing.fitness.feature.workout.gym.rest.WorkoutRestViewModel
import coach.zing.fitness.presentation.finish.WorkoutFinishViewModel
import coach.zing.fitness.presentation.setcomplete.WorkoutSetCompleteViewModel
import app.workout8.ExerciseState
import app.home.exercise.HomeExerciseState

@Composable
fun workoutExerciseViewModel(
    state: HomeExerciseState
): WorkoutExerciseViewModel {
    val vmKey = state.id
    return hiltViewModel<WorkoutExerciseViewModel, WorkoutExerciseViewModel.WorkoutExerciseViewModelFactory>(
        key = vmKey,
    ) { vmFactory ->
        vmFactory.create(state)
    }
}

@Composable
fun workoutFinishViewModel(
    state: ExerciseState.FinishState
): WorkoutFinishViewModel {
    val vmKey = state.id
    // This uses the same key and factory type as workoutFinishScreenViewModel, so for a given id
    // and owner both helpers return one shared instance.
    return hiltViewModel<WorkoutFinishViewModel, WorkoutFinishViewModel.WorkoutFinishViewModelFactory>(
        key = vmKey,
    ) { vmFactory ->
        vmFactory.create(state)
    }
}

@Composable
fun workoutRestViewModel(
    state: ExerciseState.RestState
): WorkoutRestViewModel {
    val vmKey = state.id
    // The rest screen's factory is RestTimerViewModelFactory, and its create receives the
    // RestState only the first time this key is seen.
    return hiltViewModel<WorkoutRestViewModel, WorkoutRestViewModel.RestTimerViewModelFactory>(
        key = vmKey,
    ) { vmFactory ->
        vmFactory.create(state)
    }
}

@Composable
fun homeWorkoutSetCompleteViewModel(
    state: ExerciseState.SetCompleteState
): WorkoutSetCompleteViewModel {
    val vmKey = state.id
    return hiltViewModel<WorkoutSetCompleteViewModel, WorkoutSetCompleteViewModel.Factory>(
        key = vmKey,
    ) { vmFactory ->
        vmFactory.create(state)
    }
}
