/*
 * Turns the exercise details screen's callbacks into calls on the app navigator; the editor
 * request goes on as a replace-mode route, tagged with the details preview as its origin.
 */
package app.dispatch

import app.analytics.model.Destination
import app.navigation.Navigator
import exercise.replace.navigation.ExerciseMode
import exercise.replace.navigation.MelreNiaHostRoute
import navigation.ExerciseDetailsCallbacks

/** The exercise details screen's way out: back, or the replace-exercise host for this exercise. */
class ExerciseDetailsNavigator(private val navigator: Navigator) : ExerciseDetailsCallbacks {
    override fun navigateBack() {
        navigator.back()
    }

    /**
     * The four values go to ReplaceMode by name, so their order here need not match its
     * parameters.
     */
    override fun openExerciseEditor(workoutId: String, exerciseIndex: Int, exerciseId: String, setId: String) {
        navigator.navigate(
            MelreNiaHostRoute(
                ExerciseMode.ReplaceMode(
                    exerciseIndex = exerciseIndex,
                    exerciseId = exerciseId,
                    workoutId = workoutId,
                    setId = setId,
                    destination = Destination.EXERCISE_DETAILS_PREVIEW,
                )
            )
        )
    }
}
