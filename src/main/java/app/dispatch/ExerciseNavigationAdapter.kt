/*
 * Answers an exercise edit request by opening MelreNiaHostRoute in replace mode, carrying the
 * exercise, workout and set identity with it.
 */
package app.dispatch

import app.analytics.model.Destination
import app.navigation.ExerciseNavigationListener
import app.navigation.Navigator
import exercise.replace.navigation.ExerciseMode
import exercise.replace.navigation.MelreNiaHostRoute

class ExerciseNavigationAdapter(private val navigator: Navigator) : ExerciseNavigationListener {
    override fun onEditExercise(
        exerciseIndex: Int,
        exerciseId: String,
        workoutId: String,
        setId: String,
        source: Destination
    ) {
        // All five arguments pass through unchanged, and the caller's source becomes the mode's
        // destination: index 2 with source X gives a route holding index 2 and destination X.
        navigator.navigate(
            MelreNiaHostRoute(
                ExerciseMode.ReplaceMode(
                    exerciseIndex = exerciseIndex,
                    exerciseId = exerciseId,
                    workoutId = workoutId,
                    setId = setId,
                    destination = source
                )
            )
        )
    }
}
