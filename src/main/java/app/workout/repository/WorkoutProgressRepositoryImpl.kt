package app.workout.repository

import app.data.repository.MetricsRepository
import app.workout.ExerciseRoundProgress
import app.workout.MuscleStatus
import app.workout.SetDuration
import app.workout.WorkoutConfig
import app.workout.WorkoutPause
import app.workout.WorkoutProgress
import app.workout.WorkoutStatus
import app.workout.dao.WorkoutRecordSource
import app.workout.data.WorkoutStore
import app.workout.dto.ResultMapper
import coach.zing.fitness.workout.data.api.WorkoutApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The running workout's progress: its config (current set, exercise and round, status, pauses,
 * set durations) in the "workout_progress" DataStore, the rounds done in the exercise_progress
 * table, and the finished workout's results sent to the backend. The interface's names are the
 * shipped build's; each method says what it does.
 */
class WorkoutProgressRepositoryImpl(
    private val progressStore: WorkoutStore,
    private val progressDao: WorkoutRecordSource,
    private val workoutApi: WorkoutApi,
    private val progressMapper: ResultMapper,
) : MetricsRepository {

    /** The current set's state. */
    override suspend fun applyMetricChange(setState: WorkoutConfig.SetState): Any? =
        progressStore.setSetState(setState)

    /** The start and end of each set done so far. */
    override suspend fun clearMetrics(): List<SetDuration> = progressStore.getSetDurations()

    /** The current set's id, or null when no set is current. */
    override suspend fun countMetrics(): String? = progressStore.observeCurrentSetId()

    /** The workout's end time. */
    override suspend fun deleteMetricsBefore(cutoffMillis: Long): Any? = progressStore.setEndTime(cutoffMillis)

    /** Makes the set with this id the current one. */
    override suspend fun fetchMetric(metricId: String): Any? = progressStore.setCurrentSet(metricId)

    /** The id of the workout page now shown, to come back to it. */
    override suspend fun findMetric(id: String): Any? = progressStore.setWorkoutStateId(id)

    /** The workout's pauses. */
    override suspend fun insertMetrics(metrics: List<*>): Any? =
        progressStore.savePauses(metrics.map { it as WorkoutPause })

    /**
     * Clears the rounds done. The config stays: a finished workout's (its end time set, so it is
     * not resumed) is what its feedback reads; a new workout's replaces it.
     */
    override suspend fun loadMetrics(): Any? {
        progressDao.deleteAll()
        return Unit
    }

    /** The running workout's config, or null when no workout runs. */
    override suspend fun loadPendingMetrics(): WorkoutConfig? = progressStore.getWorkout()

    /** Stores these rounds as done. */
    override suspend fun markMetricsSynced(metrics: List<*>): Any? =
        progressDao.insertAll(metrics.map { progressMapper.toExerciseDomain(it as ExerciseRoundProgress) })

    /** The rounds done of one exercise (by its primary id). */
    override suspend fun observeMetric(metricId: String): List<ExerciseRoundProgress> =
        progressDao.getByPrimaryIdSnapshot(metricId).map(progressMapper::toExerciseModel)

    override fun observeMetrics(): Flow<List<ExerciseRoundProgress>> =
        progressDao.observeAll().map { rounds -> rounds.map(progressMapper::toExerciseModel) }

    /** The workout's status. */
    override suspend fun recordMetric(metricSetSnapshot: WorkoutStatus): Any? =
        progressStore.setStatus(metricSetSnapshot)

    /** Every round done so far. */
    override suspend fun refreshMetrics(): List<ExerciseRoundProgress> =
        progressDao.getAllSnapshot().map(progressMapper::toExerciseModel)

    /** Marks the set with this id as skipped by the user. */
    override suspend fun removeMetric(metricId: String): Any? = progressStore.addManuallySkippedSet(metricId)

    /**
     * Sends the finished workout's results, with the running workout's start, ids and pauses, and
     * returns the user's muscle freshness after it.
     */
    override suspend fun removeMetrics(metricIds: List<*>): MuscleStatus {
        val workoutConfig = checkNotNull(progressStore.getWorkout()) { "No workout in progress" }
        val request = progressMapper.toResultRequest(metricIds.map { it as WorkoutProgress }, workoutConfig)
        return progressMapper.toWorkoutResult(workoutApi.sendWorkoutResults(listOf(request)))
    }

    /** The workout's pauses. */
    override suspend fun resetMetrics(): List<WorkoutPause> = progressStore.getPauses()

    /** Replaces the rounds done of one exercise (by its primary id). */
    override suspend fun saveMetricBatch(userId: String, batch: List<*>): Any? =
        progressDao.replaceRecords(userId, batch.map { progressMapper.toExerciseDomain(it as ExerciseRoundProgress) })

    /** Stores one round done. */
    override suspend fun storeMetricSnapshot(progress: ExerciseRoundProgress) {
        progressDao.insert(progressMapper.toExerciseDomain(progress))
    }

    /** Starts a workout's config, replacing the one stored. */
    override suspend fun updateMetric(workoutConfig: WorkoutConfig): Any? = progressStore.saveWorkout(workoutConfig)

    /** Makes this exercise (by its primary id) and round the current ones. */
    override suspend fun updateMetricCount(metricId: String, count: Int): Any? =
        progressStore.setCurrentExercise(metricId, count)

    /** The start and end of each set done so far. */
    override suspend fun uploadMetrics(metrics: List<*>): Any? =
        progressStore.saveSetDurations(metrics.map { it as SetDuration })
}
