/*
 * Connects a local activity DAO, a Health Connect record source, a key-value DataStore and a
 * remote API behind one activity repository. Stored rows pass through dataMapper to become
 * HealthActivity or summary objects, and pushActivities maps them to DTOs before one remote save.
 * The DataStore holds the sync token, last sync time and enabled flag. performSync fills the token
 * and time that getLatestSyncRecord and getSavedActivityIds need, so before the first sync those
 * return null or empty. estimateCalories reads sessions from other apps, aggregates each one and
 * runs the MET predictor on it.
 */
package app.healthconnect.repository

import ai.onnxruntime.OrtException
import androidx.health.connect.client.aggregate.AggregationResultGroupedByPeriod
import androidx.health.connect.client.records.ExerciseSessionRecord
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.records.TotalCaloriesBurnedRecord
import androidx.health.connect.client.records.metadata.DataOrigin
import androidx.health.connect.client.records.metadata.Metadata
import androidx.health.connect.client.units.Energy
import app.health.HealthActivityDao
import app.health.HealthActivityDbo
import app.healthconnect.domain.ActivityRepository
import app.healthconnect.mapper.HealthActivityMapper
import app.healthconnect.datastore.DataStore
import app.healthdata.ChangesToken
import app.healthdata.HealthActivity
import app.healthdata.HealthActivityLite
import app.healthdata.getFixedId
import app.healthdata.ItemId
import app.healthdata.RecordKind
import app.measurement.AppConfigurationProvider
import app.measurement.toInstant2
import app.measurement.toStartOfDayMillis
import coach.zing.fitness.healthconnect.data.api.HealthActivityApi
import health.records.HealthRecordRepository
import app.activitytype.ActivityTypeMapper
import met.MetPredictor
import met.METPredictorInputParams
import met.METPredictorInputParams.DeviceSource
import met.MetPredictorProfileParams
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZonedDateTime
import java.util.UUID

class HealthActivityRepository(
    private val api: HealthActivityApi,
    private val healthConnectStorage: HealthActivityDao,
    private val healthConnectDataSource: HealthRecordRepository,
    private val dataStore: DataStore,
    private val metPredictor: MetPredictor,
    private val activityTypeMapper: ActivityTypeMapper,
    private val dataMapper: HealthActivityMapper,
    private val appConfigurationProvider: AppConfigurationProvider,
) : ActivityRepository {

    override suspend fun readSyncState() = dataStore.getSyncState()

    override suspend fun performSync() {
        val changeToken = healthConnectDataSource.readDefaultRecords()
        // The token is saved before the timestamp; if the second write never happens,
        // getLatestSyncRecord sees a token with no time and returns null.
        dataStore.setSyncToken(changeToken)
        dataStore.setLastSyncTime(System.currentTimeMillis())
    }

    override suspend fun getStoredActivities(): List<HealthActivity> =
        healthConnectStorage
            .getAll()
            .map(dataMapper::toActivity)

    override suspend fun pushActivities(activities: List<HealthActivity>) {
        val dto = activities.map { activity ->
            dataMapper.toHealthActivityDto(activity)
        }

        // All DTOs go out in one call, so an empty input list still triggers a save with an empty
        // list.
        api.saveHealthActivities(dto)
    }

    override suspend fun getStepsRecords(
        start: LocalDateTime,
        end: LocalDateTime,
    ): List<HealthActivity> {
        // Each group carries a period start and a result map keyed by aggregate metric; only the
        // step count total is read from it.
        val result =
            healthConnectDataSource.readDailyAggregates(
                start = start,
                end = end,
            )

        return result
            .mapNotNull { record: AggregationResultGroupedByPeriod ->
                val steps = record.result[StepsRecord.COUNT_TOTAL]
                // Days with no step total are dropped instead of being emitted with zero steps.
                if (steps == null) {
                    return@mapNotNull null
                }

                val day = record.startTime.toLocalDate()
                // Derived from the day so the same day always gets the same id
                val uid =
                    UUID.nameUUIDFromBytes(
                        day.toStartOfDayMillis().toString().toByteArray(),
                    ).toString()
                // The window runs from midnight to one nanosecond before the next midnight, so the
                // windows of consecutive days never overlap; the MET value is a fixed constant
                // here rather than a predicted one.
                return@mapNotNull HealthActivity(
                    uid = uid,
                    title = RecordKind.STEPS.title,
                    startTime = day.atStartOfDay(),
                    finishTime =
                        day.atStartOfDay()
                            .plusDays(1L)
                            .minusNanos(1L),
                    exerciseType =
                        ExerciseSessionRecord.getFixedId(),
                    totalSteps = steps,
                    met = 2.0f,
                )
            }
    }

    override suspend fun getLatestActivity(): HealthActivity? =
        healthConnectStorage
            .getLatest()
            ?.let { dataMapper.toActivity(it) }

    override suspend fun storeActivities(activities: List<HealthActivity>) {
        // Every activity is mapped to a DBO first, and then a single upsertAll call hands over the
        // whole batch.
        healthConnectStorage.upsertAll(activities.map(dataMapper::toDbo))
    }

    override suspend fun setSyncEnabled(enabled: Boolean) {
        dataStore.setSyncEnabled(enabled)
    }

    /**
     * Bounds become epoch milliseconds for the DAO, and null rows are discarded before mapping.
     */
    override suspend fun getActivitiesBetween(
        start: Instant,
        end: Instant,
    ): List<HealthActivityLite> =
        healthConnectStorage
            .getBetween(
                start.toEpochMilli(),
                end.toEpochMilli(),
            )
            .filterNotNull()
            .map(dataMapper::toSummary)

    override suspend fun getSavedActivityIds(): List<String> {
        val token = dataStore.getSyncToken()
        // With no stored token there is nothing to read the pages from, so this returns an empty
        // list without calling the data source.
        if (token == null) {
            return emptyList<String>()
        }

        val pages = healthConnectDataSource.readAllPages(token)
        // Only CollapsedSetId entries give ids, and other ItemId kinds are ignored; a null page
        // result also gives an empty list.
        return pages
            ?.filterIsInstance<ItemId.CollapsedSetId>()
            ?.map { it.id }
            ?: emptyList()
    }

    /**
     * Gives a ChangesToken only when both the token and the last sync time are stored; if either
     * one is missing, the result is null.
     */
    override suspend fun getLatestSyncRecord(): ChangesToken? =
        dataStore.getSyncToken()
            ?.let { token ->
                val timestamp = dataStore.getLastSyncTime()
                if (timestamp == null) {
                    return@let null
                }

                ChangesToken(
                    token = token,
                    timestamp = timestamp,
                )
            }

    override suspend fun deleteActivities(ids: List<String>) {
        healthConnectStorage.deleteByIds(ids)
    }

    /**
     * Nothing in this method catches the ONNX Runtime exception, so a failure on any single
     * session escapes the map and the whole list is lost.
     */
    @Throws(OrtException::class)
    override suspend fun estimateCalories(
        start: LocalDateTime,
        end: LocalDateTime,
        profileParams: MetPredictorProfileParams,
    ): List<HealthActivity> {
        val sessions =
            healthConnectDataSource
                .readRecordsBetween(
                    startTime = start,
                    endTime = end,
                )
                .filter {
                    // Skip sessions that this app wrote itself
                    it.metadata.dataOrigin.packageName != appConfigurationProvider.packageName
                }

        // Each session gets its own summary read and prediction, one after another, so the number
        // of calls grows with the number of sessions.
        return sessions.map {
            val summary =
                healthConnectDataSource
                    .readRecordSummary(
                        recordingType = it,
                    )

            val results = summary.result
            // Either aggregate may be absent: a missing duration passes a null durationMin, and
            // missing calories become 0.0 kcal. For example, a 30-minute session with no calorie
            // aggregate gives durationMin 30 and energyBurned 0.0.
            val duration = results[ExerciseSessionRecord.EXERCISE_DURATION_TOTAL]
            val calories = results[TotalCaloriesBurnedRecord.ENERGY_TOTAL]
            val params =
                METPredictorInputParams(
                    profileParams = profileParams,
                    durationMin = duration?.toMinutes(),
                    energyBurned = calories?.inKilocalories ?: 0.0,
                    source = DeviceSource.MOBILE,
                    isZingWorkout = false,
                    activityType =
                        activityTypeMapper
                            .map(it.exerciseType)
                            .metValue,
                )

            val estimatedCalories =
                metPredictor.predict(
                    input = params,
                )

            // The predictor's output is stored as the met of the mapped activity, together with
            // the session, its summary and the duration read above.
            dataMapper.fromExerciseSession(
                exerciseSession = it,
                healthData = summary,
                duration = duration,
                met = estimatedCalories,
            )
        }
    }

    override suspend fun writeActivity(
        activity: HealthActivity,
        energy: Float,
    ) {
        // Both zone offsets come from the current time at the call, not from the activity's own
        // times; activity.uid is used as the client record id.
        val exerciseSessionRecord =
            ExerciseSessionRecord(
                startTime = activity.startTime.toInstant2(),
                startZoneOffset = ZonedDateTime.now().offset,
                endTime = activity.finishTime.toInstant2(),
                endZoneOffset = ZonedDateTime.now().offset,
                exerciseType = activity.exerciseType,
                title = activity.title,
                metadata =
                    Metadata.unknownRecordingMethod(
                        clientRecordId = activity.uid,
                    ),
            )

        // The calorie record copies the session's instants and offsets, so both records cover
        // exactly the same interval; energy is read as kilocalories.
        val energyExpendedRecord =
            TotalCaloriesBurnedRecord(
                startTime = exerciseSessionRecord.startTime,
                startZoneOffset = exerciseSessionRecord.startZoneOffset,
                endTime = exerciseSessionRecord.endTime,
                endZoneOffset = exerciseSessionRecord.endZoneOffset,
                energy = Energy.kilocalories(energy.toDouble()),
                metadata = Metadata.unknownRecordingMethod(),
            )

        healthConnectDataSource.deleteRecords(
            records =
                listOf(
                    exerciseSessionRecord,
                    energyExpendedRecord,
                ),
        )
    }
}
