package app.data.model

/**
 * An exercises_plan row together with the exercises rows whose workout_plan_id is its id.
 */
data class ExercisePlanWithExercises(
    val set: WorkoutExercisesSetDbo,
    val exercises: List<WorkoutExerciseDbo>,
)
