/*
 * Routes in-progress workout requests: back pops a screen, and each other method opens one route
 * keyed by workout and set ids. The replace, add and exercise-details routes all carry
 * WORKOUT_IN_PROGRESS_PREVIEW as their origin, while the set report route takes only the two ids.
 */
package app.dispatch

import app.analytics.model.Destination
import app.navigation.Navigator
import app.workout.session.WorkoutSessionView
import app.workout.ui3.WorkoutExerciseListRoute as SetReportRoute
import exercise.replace.navigation.ExerciseMode
import exercise.replace.navigation.MelreNiaHostRoute
import exercisedetails.ExerciseDetailsRoute

class WorkoutSessionNavigator(
    private val navigator: Navigator
) : WorkoutSessionView {

    override fun goBack() {
        navigator.goBack()
    }

    override fun openExerciseDetail(
        workoutId: String,
        setId: String,
        exerciseId: String,
        exerciseIndex: Int
    ) {
        // Matches ExerciseNavigationAdapter's replace-mode route, except that the destination is
        // fixed here rather than taken from the caller.
        navigator.navigate(
            MelreNiaHostRoute(
                ExerciseMode.ReplaceMode(
                    exerciseIndex = exerciseIndex,
                    exerciseId = exerciseId,
                    workoutId = workoutId,
                    setId = setId,
                    destination = Destination.WORKOUT_IN_PROGRESS_PREVIEW
                )
            )
        )
    }

    override fun openSetDetail(exerciseIndex: Int, workoutId: String, setId: String) {
        navigator.navigate(
            ExerciseDetailsRoute(
                exerciseIndex,
                workoutId = workoutId,
                setId = setId,
                source = Destination.WORKOUT_IN_PROGRESS_PREVIEW
            )
        )
    }

    override fun openWorkoutDetail(workoutId: String) {
        // Add mode carries just the workout id and destination, with no exercise index, exercise
        // id or set id.
        navigator.navigate(
            MelreNiaHostRoute(
                ExerciseMode.AddMode(
                    workoutId = workoutId,
                    destination = Destination.WORKOUT_IN_PROGRESS_PREVIEW
                )
            )
        )
    }

    override fun openSetReport(workoutId: String, setId: String) {
        // SetReportRoute is the import alias for WorkoutExerciseListRoute.
        navigator.navigate(
            SetReportRoute(
                workoutId = workoutId,
                setId = setId
            )
        )
    }
}
