package app.workout.repository

import app.data.repository.ActivityRepository
import app.workout.ExerciseChanges
import app.workout.dao.WorkoutSyncDataSource
import app.workout.dto.ExerciseChangesMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The changes the user made to exercises during a workout (reps, weight, duration per round),
 * kept in the exercise_changes table. The interface's names are the shipped build's: the
 * exercise's changes are its "activity", and an id is an exercise's primary id or a set's id as
 * each method says.
 */
class ExerciseChangesRepositoryImpl(
    private val exerciseChangesDao: WorkoutSyncDataSource,
    private val mapper: ExerciseChangesMapper,
) : ActivityRepository {

    /** Removes every stored change (the app's start clears them with the other stored data). */
    override suspend fun loadActivities() {
        exerciseChangesDao.fetchPendingSets()
    }

    /** The changes of one exercise, by its primary id. */
    override fun observeActivity(id: String): Flow<List<ExerciseChanges>> =
        exerciseChangesDao.flowSetsByWorkout(id).map { changes -> changes.map(mapper::toExerciseChanges) }

    override suspend fun saveActivities(activities: List<*>) {
        exerciseChangesDao.saveSetIds(activities.map { mapper.toExerciseChangesDbo(it as ExerciseChanges) })
    }

    /** The change of one exercise (primary id) in one round, or null while there is none. */
    override fun observeActivities(id: String, count: Int): Flow<ExerciseChanges?> =
        exerciseChangesDao.flowSetsByPage(id, count).map { change -> change?.let(mapper::toExerciseChanges) }

    /** The changes of one set, by the set's id. */
    override fun observeActivityEntries(id: String): Flow<List<ExerciseChanges>> =
        exerciseChangesDao.flowSetById(id).map { changes -> changes.map(mapper::toExerciseChanges) }

    /** Reads the changes of one set once, by the set's id. */
    override suspend fun deleteActivity(id: String): List<ExerciseChanges> =
        exerciseChangesDao.deleteSetById(id).map(mapper::toExerciseChanges)
}
