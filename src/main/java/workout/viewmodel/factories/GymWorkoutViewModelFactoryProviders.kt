/*
 * Composable helpers that obtain the ViewModels for the gym workout screens, each through Hilt's
 * hiltViewModel with an assisted factory that receives the screen's state. Every helper keys its
 * ViewModel by state.id, so within one ViewModelStore owner there is one instance per id, and the
 * factory lambda runs only when no instance for that key exists yet.
 */
package workout.viewmodel.factories

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import coach.zing.fitness.feature.workout.gym.exercise.GymWorkoutExerciseViewModel
import coach.zing.fitness.feature.workout.gym.setpreview.WorkoutSetPreviewViewModel
import coach.zing.fitness.presentation.finish.WorkoutFinishViewModel
import coach.zing.fitness.presentation.setcomplete.WorkoutSetCompleteViewModel
import app.workout8.ExerciseState
import app.gym.uistate.GymExerciseState
import app.gym.state.GymSetPreviewState

@Composable
fun gymWorkoutExerciseViewModel(
    state: GymExerciseState
): GymWorkoutExerciseViewModel {
    val vmKey = state.id
    // If a ViewModel for this key already exists, that instance is returned with the state it was
    // first created with, and a newer state object with the same id never reaches the factory.
    return hiltViewModel<GymWorkoutExerciseViewModel, GymWorkoutExerciseViewModel.Factory>(
        key = vmKey,
    ) { vmFactory ->
        vmFactory.create(state)
    }
}

@Composable
fun workoutFinishScreenViewModel(
    state: ExerciseState.FinishState
): WorkoutFinishViewModel {
    val vmKey = state.id
    return hiltViewModel<WorkoutFinishViewModel, WorkoutFinishViewModel.WorkoutFinishViewModelFactory>(
        key = vmKey,
    ) { vmFactory ->
        vmFactory.create(state)
    }
}

@Composable
fun workoutSetCompleteViewModel(
    state: ExerciseState.SetCompleteState
): WorkoutSetCompleteViewModel {
    val vmKey = state.id
    return hiltViewModel<WorkoutSetCompleteViewModel, WorkoutSetCompleteViewModel.Factory>(
        key = vmKey,
    ) { vmFactory ->
        vmFactory.create(state)
    }
}

@Composable
fun workoutSetPreviewViewModel(
    state: GymSetPreviewState
): WorkoutSetPreviewViewModel {
    val vmKey = state.id
    return hiltViewModel<WorkoutSetPreviewViewModel, WorkoutSetPreviewViewModel.Factory>(
        key = vmKey,
    ) { vmFactory ->
        vmFactory.create(state)
    }
}
