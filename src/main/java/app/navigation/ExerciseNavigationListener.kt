package app.navigation

import app.analytics.model.Destination

/** Where the modify-exercise dialog's Edit goes: the exercise's replace flow. */
interface ExerciseNavigationListener {
    fun onEditExercise(exerciseIndex: Int, exerciseId: String, workoutId: String, setId: String, source: Destination)
}
