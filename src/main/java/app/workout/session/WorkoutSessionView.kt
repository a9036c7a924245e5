package app.workout.session

/** Where the workout's exercise list leads. */
interface WorkoutSessionView {
    fun goBack()

    /** The replace-exercise host for one exercise of a set. */
    fun openExerciseDetail(workoutId: String, setId: String, exerciseId: String, exerciseIndex: Int)

    /** The details of one exercise of a set. */
    fun openSetDetail(exerciseIndex: Int, workoutId: String, setId: String)

    /** The add-exercise host for the workout. */
    fun openWorkoutDetail(workoutId: String)

    /** The exercise list of one set of the workout. */
    fun openSetReport(workoutId: String, setId: String)
}
