package app.workout

/** A template's limb movement pattern: the same values as an exercise's [SetOrdering]. */
typealias MovementPattern = SetOrdering

/** One exercise's results inside a synced block: the same record as [ExerciseSyncBlockResult]. */
typealias WorkoutSyncSetResult = ExerciseSyncBlockResult

/** An exercise of a set with its progress: the same record as [ExerciseWithProgress]. */
typealias WorkoutSetExerciseWithProgress = ExerciseWithProgress

/** An exercise as it stands inside a workout set: the same record as [Exercise]. */
typealias WorkoutSetExercise = Exercise
