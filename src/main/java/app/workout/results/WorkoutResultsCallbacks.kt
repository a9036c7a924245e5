package app.workout.results

/** Where the workout results screen leads: finish (its close button) or done (its bottom button). */
interface WorkoutResultsCallbacks {
    fun onFinish()

    fun onDone()
}
