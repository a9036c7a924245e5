/*
 * Moves muscle load data between the workout API and a local DAO. Fetched responses are mapped to
 * database objects and inserted, observers read only from the DAO, and saves go to the API before
 * the local insert.
 */
package app.workout.repository

import app.data.repository.ProfileStore
import app.muscle.MuscleLoad
import app.workout.dao.MuscleFreshnessDao
import app.workout.dto.MuscleLoadMapper
import coach.zing.fitness.workout.data.api.WorkoutApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

class MuscleFreshnessRepositoryImpl(
    private val workoutApi: WorkoutApi,
    private val muscleFreshnessDao: MuscleFreshnessDao,
    private val mapper: MuscleLoadMapper
) : ProfileStore {

    /**
     * Null rows are skipped, so nothing emits until a row exists.
     */
    override fun observeProfile(): Flow<MuscleLoad> {
        return muscleFreshnessDao.observe().filterNotNull().map { entity ->
            mapper.loadDboToDomain(entity)
        }
    }

    override suspend fun loadProfile() {
        val dto = workoutApi.getMuscleFreshness()
        val dbo = mapper.dtoToLoadDbo(dto)
        muscleFreshnessDao.insert(dbo)
    }

    /**
     * Fetches and stores exactly like loadProfile, then returns the domain value mapped from the
     * response rather than from the stored row.
     */
    override suspend fun clearProfile(): MuscleLoad {
        val dto = workoutApi.getMuscleFreshness()
        val dbo = mapper.dtoToLoadDbo(dto)
        muscleFreshnessDao.insert(dbo)
        return mapper.dtoToDomain(dto)
    }

    /**
     * If the API call throws, the local insert does not run.
     */
    override suspend fun saveProfile(muscleLoad: MuscleLoad) {
        val dto = mapper.toDto(muscleLoad)
        workoutApi.saveMuscleFreshness(dto)
        val dbo = mapper.toLoadDbo(muscleLoad)
        muscleFreshnessDao.insert(dbo)
    }
}
