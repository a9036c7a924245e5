package app.data.model

data class WorkoutDbo(
    val workoutId: String,
    val type: String,
    val environment: String,
    val workoutDataDbo: WorkoutDataDbo,
    val completionScreenDbo: CompletionScreen,
) {
    /**
     * Declared outside the constructor, so equals, hashCode, toString and copy ignore items.
     */
    var items: List<Any> = listOf()
    
    companion object {
      
    }
}
