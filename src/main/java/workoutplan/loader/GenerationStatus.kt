package workoutplan.loader

/**
 * Where the training-plan load stands: WorkoutPlanLoader emits LOADING when it starts and then
 * COMPLETED or FAILED.
 */
enum class GenerationStatus {
    LOADING,
    COMPLETED,
    FAILED,
}
