package app.gym.callbacks

/** Where the gym player's host leads out of the workout: the running workout's exercise list. */
fun interface GymWorkoutCallbacks {
    fun openExerciseList(workoutId: String)
}
