/*
 * Obtains a Hilt-built WorkoutManagementViewModel whose factory receives the given settings.
 */
package coach.zing.fitness.presentation.workout.management

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import management.WorkoutSettings

@Composable
fun rememberWorkoutManagementViewModel(settings: WorkoutSettings): WorkoutManagementViewModel {
    // Calls with the same key string share one stored instance, whose factory is not called again.
    val viewModelKey = settings.key.toString()
    return hiltViewModel<WorkoutManagementViewModel, WorkoutManagementViewModel.ViewModelFactory>(key = viewModelKey) { factory ->
        factory.create(settings)
    }
}
