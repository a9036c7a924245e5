package app.ui.overlay

/** Where the workout player's host leads out of the workout (ExerciseFlowNavigator). */
interface ExerciseFlowView {
    fun openExerciseList()

    fun openPaywallFromExercise()

    /** The workout was finished from its finish page: on to its feedback. */
    fun onWorkoutDone() = openExerciseList()

    /** The workout was ended from the end-workout dialog: back to home. */
    fun close() = openPaywallFromExercise()
}
