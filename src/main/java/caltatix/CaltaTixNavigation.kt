package caltatix

import workoutsource.WorkoutSource

/** Where the workout preview leads. */
interface CaltaTixNavigation {
    fun onBack()

    /** The details of one exercise of a set. */
    fun onExerciseSelected(exerciseIndex: Int, workoutId: String, setId: String)

    /** The add-exercise host for the workout. */
    fun onAddExercise(workoutId: String)

    /** The replace-exercise host for one exercise of a set. */
    fun onMelreNia(exerciseIndex: Int, exerciseId: String, setId: String, workoutId: String)

    /** Starts the workout, less the sets switched off, in its environment's player. */
    fun onWorkoutSelected(
        workoutId: String,
        source: WorkoutSource.WorkoutSourceType,
        disabledSets: Set<String>,
        environment: WorkoutSource.Environment,
    )
}
