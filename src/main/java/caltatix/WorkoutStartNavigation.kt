package caltatix

import workoutsource.WorkoutSource

/** Where the workout start goes: back, or on to the player of the workout's environment. */
interface WorkoutStartNavigation {
    fun onBack()

    fun onStartWorkout(workoutId: String, environment: WorkoutSource.Environment)
}
