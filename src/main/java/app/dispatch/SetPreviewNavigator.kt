/*
 * Forwards a set selection to the exercise details screen and passes the caller's source through
 * unchanged, whereas CaltaTixHandler fixes it to WORKOUT_PREVIEW.
 */
package app.dispatch

import app.analytics.model.Destination
import app.navigation.Navigator
import exercisedetails.ExerciseDetailsRoute
import setpreview.SetPreviewNavigation

class SetPreviewNavigator(
    private val navigator: Navigator,
) : SetPreviewNavigation {
    override fun openSet(
        exerciseIndex: Int,
        workoutId: String,
        setId: String,
        source: Destination,
    ) {
        navigator.navigate(
            ExerciseDetailsRoute(
                exerciseIndex,
                workoutId,
                setId,
                source,
            ),
        )
    }
}
