/*
 * Bundles a workout's identity, data and completion screen with its exercise sets.
 */
package app.data.model

data class Workout(
    val workoutId: String,
    val type: String,
    val environment: String,
    val workoutDataDbo: WorkoutData,
    val completionScreenDbo: CompletionScreen,
) {
    /**
     * Starts empty and sits outside the constructor, so equality, hashing and copy ignore it.
     */
    var items: List<WorkoutExercisesSetDbo> = listOf()
    
    companion object {
      
    }
}
