/*
 * Splits one exercise out of its set into a new set that holds only that exercise. The new set is
 * placed at the requested position, the source set keeps the rest reindexed, and the result goes
 * through applyChanges.
 */
package app.workout2

import app.data.repository.ActivityRepository
import app.data.repository.MetricsRepository
import app.data.repository.WorkoutStore
import app.workout.Exercise
import app.workout.SetPart
import app.workout.WorkoutSet
import workout.IdGenerator
import workout.ExerciseListUtils
import workout.WorkoutRounds

class SplitExerciseHandler(
    workoutRepository: WorkoutStore,
    progressRepository: MetricsRepository,
    exerciseChangesRepository: ActivityRepository,
) : BaseExerciseChangeHandler(workoutRepository, progressRepository, exerciseChangesRepository) {
    suspend fun splitExerciseSet(
        workoutId: String,
        oldWorkouts: List<WorkoutSet>,
        driveId: Exercise,
        from: WorkoutSet,
        toIndex: Int
    ) {
        // A leading warmup set shifts the insert position by one
        val atIndex = if (oldWorkouts.firstOrNull()?.type == SetPart.WARMUP) toIndex + 1 else toIndex

        // indexOf returns -1 when driveId is absent, and removeAt(-1) then throws.
        val stayReps = from.exercises.toMutableList().apply { removeAt(indexOf(driveId)) }.let(WorkoutRounds::reindexExercises)
        val stayWorkout = from.copy(exercises = stayReps)
        val frontItem = driveId.copy(index = 0)
        // The new set copies from's other fields but gets a fresh id, the exercise's time or 0,
        // and that exercise at index 0.
        val frontWorkout = from.copy(
            id = IdGenerator.newUuid(),
            time = frontItem.time ?: 0,
            exercises = listOf(frontItem)
        )

        val workouts = oldWorkouts.toMutableList()
        workouts[workouts.indexOf(from)] = stayWorkout
        workouts.add(atIndex, frontWorkout)
        ExerciseListUtils.reindexSets(workouts)

        applyChanges(workoutId, oldWorkouts, workouts)
    }
}
