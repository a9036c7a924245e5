/*
 * Serves the ExportStore interface from a local WorkoutDataSource of export settings and a remote
 * WorkoutSyncApi. Most members forward straight to the data source. buildExport and
 * fetchWorkoutResults call the network and convert its DTOs through the mappers, and buildExport
 * also saves the converted workouts through WorkoutDataStore.
 */
package app.workout.repository

import app.data.model.Workout
import app.data.repository.ExportStore
import app.workout.ExerciseTemplate
import app.workout.WorkoutSyncResult
import app.workout.WorkoutSyncResultPage
import app.workout.dao.WorkoutDataStore
import app.workout.data.WorkoutDataSource
import app.workout.dto.WorkoutMapper2
import app.workout.dto.WorkoutSyncMapper
import coach.zing.fitness.workout.data.api.WorkoutSyncApi
import coach.zing.fitness.workout.data.models.WorkoutsIdsDto
import kotlinx.coroutines.flow.Flow

class WorkoutSyncRepository(
    private val dataStore: WorkoutDataSource,
    private val syncApi: WorkoutSyncApi,
    private val mapper: WorkoutSyncMapper,
    private val workoutNetworkDataMapper: WorkoutMapper2,
    private val workoutDao: WorkoutDataStore
) : ExportStore {

    override suspend fun loadExports() = dataStore.clearExports()

    /**
     * Order matters: workouts are fetched, converted and passed to applySyncResults with both
     * lookup maps before saveAll, and the list saved is the same one the mapper was given.
     */
    override suspend fun buildExport(
        list: List<String>,
        firstMap: Map<String, WorkoutSyncResult>,
        secondMap: Map<String, ExerciseTemplate>
    ) {
        // Step 1: Fetch from API
        val response = syncApi.fetchWorkoutsByIds(WorkoutsIdsDto(list))

        // Step 2: Map network DTOs to local models
        val workouts: List<Workout> = response.workouts.map { workoutNetworkDataMapper.fromWorkoutDto(it) }

        // Step 3: Apply both maps to each workout before saving
        workouts.forEach { mapper.applySyncResults(it, firstMap, secondMap) }

        // Step 4: Save to DAO
        workoutDao.saveAll(workouts)
    }

    override suspend fun loadExportById(id: Long?) = dataStore.loadExportById(id)

    /**
     * Forwards to loadAllExports on the data source and returns whatever it returns.
     */
    override suspend fun clearExports() = dataStore.loadAllExports()

    override suspend fun setExportEnabled(enabled: Boolean) = dataStore.setExportEnabled(enabled)

    override suspend fun setExportAutoSync(enabled: Boolean) = dataStore.setExportAutoSync(enabled)

    /**
     * Only results are converted, via mapper.fromDto per item; the next and previous paging values
     * are copied unchanged from the API response.
     */
    override suspend fun fetchWorkoutResults(workoutId: String): WorkoutSyncResultPage {
        val result = syncApi.fetchWorkoutResults(workoutId)
        return WorkoutSyncResultPage(
            next = result.next,
            previous = result.previous,
            results = result.results.map(mapper::fromDto)
        )
    }

    override fun observeExports(): Flow<Boolean?> = dataStore.observeExports()
}
