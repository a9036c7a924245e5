package callbacks

import workoutsource.WorkoutSource

/** What the workout start gate does once the purchase state is known. */
interface ExerciseRecommendation {
    fun onPurchased(workoutId: String, environment: WorkoutSource.Environment)

    fun onNotPurchased()
}
