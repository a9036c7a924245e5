/*
 * Adapts a ProgressRepository of stored rows to the MeasurementStore interface.
 * WorkoutResultMapper turns rows into models on reads and models into rows on writes. Reads come
 * either as a Flow from observeAll or as one-shot suspend results, and the month query in
 * loadMeasurementsOn reuses the millisecond range query of loadMeasurementsBetween.
 */
package app.workout.repository

import app.data.repository.MeasurementStore
import app.measurement.DateUtils
import app.workout.WorkoutResult
import app.workout.WorkoutSetResult
import app.workout.dao.ProgressRepository
import app.workout.dto.WorkoutResultMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import java.time.LocalDate
import java.time.LocalDateTime
import kotlinx.coroutines.flow.filterNotNull

class WorkoutResultRepository(
    private val workoutResultDao: ProgressRepository,
    private val mapper: WorkoutResultMapper
) : MeasurementStore {

    /**
     * Deletes every row through the DAO; nothing is loaded or returned.
     */
    override suspend fun loadMeasurements() {
        workoutResultDao.deleteAll()
    }

    /**
     * Null emissions from the DAO flow are dropped before mapping, so collectors only see mapped
     * results.
     */
    override fun observeMeasurements(): Flow<WorkoutResult> =
        workoutResultDao.observeAll().filterNotNull().map { mapper.toResult(it) }

    override suspend fun loadLatestMeasurement(): List<WorkoutResult> =
        workoutResultDao.getAllSnapshot().map { mapper.toResult(it) }

    /**
     * The DAO is queried with round plus one, so a round of 0 looks up stored round 1; no match
     * yields null.
     */
    override suspend fun loadMeasurementsForDays(round: Int): WorkoutResult? =
        workoutResultDao.getByRound(round + 1)?.let { mapper.toResult(it) }

    override suspend fun findMeasurement(id: String): List<WorkoutSetResult> =
        mapper.toResultList(workoutResultDao.getByPrimaryIdSnapshot(id))

    override suspend fun loadMeasurementsBetween(start: LocalDateTime, end: LocalDateTime): List<WorkoutResult> =
        workoutResultDao.getByTimeRange(
            DateUtils.toEpochMillis(start),
            DateUtils.toEpochMillis(end)
        ).map { mapper.toResult(it) }


    override suspend fun saveMeasurements(measurements: List<WorkoutResult>) {
        val dboList = measurements.map { mapper.toDbo(it) }
        workoutResultDao.insertAll(dboList)
    }

    override suspend fun deleteMeasurement(id: String): WorkoutResult? =
        workoutResultDao.deleteByPrimaryId(id)?.let { mapper.toResult(it) }

    /**
     * The mapped rows are handed to updateAll, not a delete call.
     */
    override suspend fun removeMeasurements(measurements: List<WorkoutSetResult>): Unit =
        workoutResultDao.updateAll(mapper.toDboList(measurements))

    override suspend fun loadMeasurementsOn(date: LocalDate): List<WorkoutResult> {
        // Builds a whole-month window: for a date in a 30-day month, start is day 1 at midnight
        // and end is day 30 plus one day, which is midnight on the first of the next month.
        val startOfMonth = date.withDayOfMonth(1).atStartOfDay()
        val endOfMonth = date.withDayOfMonth(date.lengthOfMonth()).plusDays(1).atStartOfDay()
        return loadMeasurementsBetween(startOfMonth, endOfMonth)
    }
}
