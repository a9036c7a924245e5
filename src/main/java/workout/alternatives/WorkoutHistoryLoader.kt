/*
 * Collects exercise ids to exclude when suggesting alternatives. These are the ids in the sets
 * that archiveWorkout returns for the given workout, plus the ids in the sets of each workout that
 * has a measurement between from and to.
 */
package workout.alternatives

import app.data.repository.MeasurementStore
import app.data.repository.WorkoutStore
import app.workout.WorkoutSet
import java.time.LocalDateTime

class WorkoutHistoryLoader(
    private val workoutResultRepository: MeasurementStore,
    private val workoutRepository: WorkoutStore
) {

    suspend fun fetchWorkoutResults(workoutId: String, from: LocalDateTime, to: LocalDateTime): Set<String> {
        val workoutSets = workoutRepository.archiveWorkout(workoutId)
        val workoutSetsExercisesIds: List<String> = getExercisesId(workoutSets)

        val workoutResults = workoutResultRepository.loadMeasurementsBetween(from,to)

        // Results whose workout cannot be loaded are skipped. Sets for the rest are looked up by
        // the loaded workout's id.
        val exerciseIds = workoutResults.mapNotNull {
            workoutRepository.loadWorkoutById(it.data.workoutId)
        }.flatMap { item ->
           getExercisesId(workoutRepository.archiveWorkout(item.id))
        }

        // Merging into a Set removes ids that appear in several sets or workouts.
        return (exerciseIds+workoutSetsExercisesIds).toSet()
    }

    /**
     * Keeps duplicates and set order; deduplication happens only in the caller.
     */
    private fun getExercisesId(workoutSets: List<WorkoutSet>) =
        workoutSets.flatMap { it.exercises }.map {
            it.exerciseId
        }
}
