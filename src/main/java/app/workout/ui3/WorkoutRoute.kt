package app.workout.ui3

/** The workout's exercise list destination as the graph names it. */
typealias WorkoutRoute = WorkoutExerciseListRoute
