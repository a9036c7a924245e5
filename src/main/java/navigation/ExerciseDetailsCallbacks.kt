package navigation

/** Where the exercise details screen leads: back, or to the editor that replaces the exercise. */
interface ExerciseDetailsCallbacks {
    fun navigateBack()

    fun openExerciseEditor(workoutId: String, exerciseIndex: Int, exerciseId: String, setId: String)
}
