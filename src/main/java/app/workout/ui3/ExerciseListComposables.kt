/*
 * Holds the composable lambda that WorkoutExerciseListRoute exposes as its content.
 */
package app.workout.ui3

import androidx.compose.runtime.Composable
import toolbar.WorkoutExerciseListScreen

object ExerciseListComposables {
    val exerciseListComposable: @Composable () -> Unit = {
        WorkoutExerciseListScreen()
    }
}
