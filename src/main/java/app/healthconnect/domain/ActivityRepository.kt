/*
 * Declares the operations on health activities as suspend functions, so each is called from a
 * coroutine. Queries return lists of activities, lists of ids or lighter HealthActivityLite items.
 * Writes take lists of activities or ids, or one activity with an energy value.
 */
package app.healthconnect.domain

import app.healthdata.ChangesToken
import app.healthdata.HealthActivity
import app.healthdata.HealthActivityLite
import java.time.Instant
import java.time.LocalDateTime
import met.MetPredictorProfileParams

/**
 * Health activities: those read from Health Connect, those stored locally, and their upload to the
 * backend. HealthActivityRepository is its implementation.
 */
interface ActivityRepository {
    /** Whether health sync is switched on. */
    suspend fun readSyncState(): Boolean

    suspend fun performSync()

    suspend fun getStoredActivities(): List<HealthActivity>

    suspend fun pushActivities(activities: List<HealthActivity>)

    suspend fun getStepsRecords(start: LocalDateTime, end: LocalDateTime): List<HealthActivity>

    suspend fun getLatestActivity(): HealthActivity?

    suspend fun storeActivities(activities: List<HealthActivity>)

    suspend fun setSyncEnabled(enabled: Boolean)

    /**
     * Takes Instants where the other range queries take LocalDateTimes, so the range given here is
     * absolute rather than local.
     */
    suspend fun getActivitiesBetween(start: Instant, end: Instant): List<HealthActivityLite>

    suspend fun getSavedActivityIds(): List<String>

    suspend fun getLatestSyncRecord(): ChangesToken?

    suspend fun deleteActivities(ids: List<String>)

    suspend fun estimateCalories(
        start: LocalDateTime,
        end: LocalDateTime,
        profileParams: MetPredictorProfileParams,
    ): List<HealthActivity>

    suspend fun writeActivity(activity: HealthActivity, energy: Float)
}
