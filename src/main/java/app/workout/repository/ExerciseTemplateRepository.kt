package app.workout.repository

import app.data.repository.SyncStateStore
import app.workout.ExerciseTemplate
import app.workout.dao.ChangeLogDao
import app.workout.dto.ExerciseMapper
import coach.zing.fitness.workout.data.api.WorkoutApi
import coach.zing.fitness.workout.data.models.ExerciseCompatVersionDto

/**
 * The exercise template catalogue: downloaded from the backend's versioned templates endpoint for
 * the exercises compat version the app speaks, kept in Room, and read back as domain templates.
 */
class ExerciseTemplateRepository(
    private val workoutApi: WorkoutApi,
    private val templateDao: ChangeLogDao,
    private val mapper: ExerciseMapper,
) : SyncStateStore {
    /** Every stored template, in the order the catalogue gave them. */
    override suspend fun clearSyncState(): List<ExerciseTemplate> =
        templateDao.getAll().map(mapper::toDomainExercise)

    /** Replaces the stored catalogue with the backend's; a failed download keeps the old one. */
    override suspend fun loadSyncState() {
        val templates = workoutApi.getTemplates(ExerciseCompatVersionDto().compatVersion).exerciseTemplates
        templateDao.deleteAll()
        templateDao.insertAll(templates.map(mapper::toExerciseDbo))
    }

    /** When the catalogue was last synced, as the caller gives it; null until then. */
    var finishedAt: String? = null
        private set

    override suspend fun saveSyncState(finishedAt: String) {
        this.finishedAt = finishedAt
    }
}
