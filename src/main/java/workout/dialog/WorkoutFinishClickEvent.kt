package workout.dialog

/** What the end-workout dialog asks of the workout host (BaseWorkoutViewModel.onFinishClick). */
sealed class WorkoutFinishClickEvent {
    /** Go on with the workout from the current page. */
    data object Confirm : WorkoutFinishClickEvent()

    /** Close the dialog only. */
    data object Dismiss : WorkoutFinishClickEvent()

    /** End the workout; force keeps and sends its results. */
    data class Finish(val force: Boolean) : WorkoutFinishClickEvent()
}
