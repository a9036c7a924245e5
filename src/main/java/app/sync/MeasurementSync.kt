/*
 * Runs one activity sync pass. It picks a start date from the newest stored activity and estimates
 * calories up to now from profile values. It then pushes and reports those estimates, stores them
 * with step records, deletes the saved activity ids and calls performSync. The analytics event is
 * sent only when there is no sync record or the record's timestamp is not today.
 */
package app.sync

import analytics.core.EventDispatcher
import app.fitness.Gender
import app.profile.ProfileRepository
import app.healthdata.ChangesToken
import app.healthdata.HealthActivity as Activity
import app.healthconnect.domain.ActivityRepository
import app.measurement.isSameDay
import app.measurement.toDate
import app.sync.events.HealthConnectSyncEvent
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.flow.first
import met.MetPredictorProfileParams

class MeasurementSync(
    private val repository: ActivityRepository,
    private val profileRepository: ProfileRepository,
    private val analytics: EventDispatcher,
) {
    suspend fun sync() {
        val startTime = computeSyncStart()
        val endTime = LocalDateTime.now()

        // This is read before anything is pushed, so reportSyncResult sees the record as it was
        // when this pass began.
        val lastToken = repository.getLatestSyncRecord()

        // 1) Uploading
        val uploadedActivities = uploadMeasurements(startTime, endTime)
        // A failed push is swallowed, and the same estimates are still reported and stored below.
        try {
            repository.pushActivities(uploadedActivities)
        } catch (e: Throwable) {
            // Ignore errors when marking uploaded
        }

        reportSyncResult(lastToken, uploadedActivities)

        // 2) Pulling updates
        val changes = repository.getStepsRecords(startTime, endTime)

        repository.storeActivities(uploadedActivities + changes)

        // 3) Applying updates
        val pendingUpdates = repository.getSavedActivityIds()
        repository.deleteActivities(pendingUpdates)

        repository.performSync()
    }

    private suspend fun computeSyncStart(): LocalDateTime {
        val latest = repository.getLatestActivity()

        // The start is DEFAULT days before midnight of the newest activity's finish day. For
        // example, a finish at noon on the 10th with a DEFAULT of 3 gives midnight of the 7th.
        // With no activity, it is FIRST_RUN days before today's midnight.
        return latest
            ?.finishTime
            ?.toLocalDate()
            ?.atStartOfDay()
            ?.minus(SyncPeriod.DEFAULT.value().toLong(), ChronoUnit.DAYS)
            ?: LocalDate.now().minus(
                SyncPeriod.FIRST_RUN.value().toLong(),
                ChronoUnit.DAYS
            ).atStartOfDay()
    }

    private suspend fun uploadMeasurements(
        startTime: LocalDateTime,
        endTime: LocalDateTime,
    ): List<Activity> {
        val profile = profileRepository.observeProfile().first()
        val profileParams = MetPredictorProfileParams(
            age = profile?.age,
            gender = if (profile?.gender == Gender.FEMALE) 0 else 1,
            height = profile?.height?.value,
            weight = profile?.startWeight?.value
        )

        return repository.estimateCalories(
            startTime,
            endTime,
            profileParams
        )
    }

    private fun ChangesToken.isNotSyncedToday(): Boolean {
        val tokenLocalDate = timestamp.toDate()
        val today = LocalDate.now()
        return !tokenLocalDate.isSameDay(today)
    }

    private fun reportSyncResult(
        token: ChangesToken?,
        uploadedEntries: List<Activity>
    ) {
        // The event carries only whether any activity was estimated, not how many.
        if (token == null || token.isNotSyncedToday()) {
            val syncResult = uploadedEntries.isNotEmpty()
            analytics.dispatch(HealthConnectSyncEvent(syncResult))
        }
    }
}
