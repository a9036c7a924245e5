/*
 * Moves one exercise into another set at toIndex, then reindexes the sets and hands the old and
 * new lists to applyChanges. The source set loses the exercise, or is removed entirely when it
 * does not hold multiple exercises.
 */
package app.workout2

import app.data.repository.ActivityRepository
import app.data.repository.MetricsRepository
import app.data.repository.WorkoutStore
import app.workout.Exercise
import app.workout.WorkoutSet
import workout.ExerciseListUtils
import workout.WorkoutRounds

class MoveExerciseHandler(
    workoutRepository: WorkoutStore,
    progressRepository: MetricsRepository,
    exerciseChangesRepository: ActivityRepository
) : BaseExerciseChangeHandler(workoutRepository, progressRepository, exerciseChangesRepository) {
    suspend fun moveExerciseSet(
        workoutId: String,
        oldWorkouts: List<WorkoutSet>,
        from: WorkoutSet,
        toWorkout: WorkoutSet,
        driveId: Exercise,
        toIndex: Int
    ) {
        val workouts = oldWorkouts.toMutableList()
        if (from.isMultipleExercises) {
            val reps = from.exercises.toMutableList().apply { remove(driveId) }
                .let(WorkoutRounds::reindexExercises)
            workouts[workouts.indexOf(from)] = from.copy(exercises = reps)
        } else {
            workouts.remove(from)
        }

        // add shifts later exercises right, so [a, b, c] with toIndex 1 becomes [a, x, b, c]; a
        // toIndex above the list size throws.
        val destReps = toWorkout.exercises.toMutableList().apply { add(toIndex, driveId) }
            .let(WorkoutRounds::reindexExercises)
        workouts[workouts.indexOf(toWorkout)] = toWorkout.copy(exercises = destReps)
        // Set indices are renumbered before applyChanges compares the old and new lists.
        ExerciseListUtils.reindexSets(workouts)

        applyChanges(workoutId, oldWorkouts, workouts)
    }
}
