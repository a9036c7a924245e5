package app.sync

import analytics.core.EventDispatcher
import app.fitness.Gender
import app.profile.ProfileRepository
import app.healthdata.ChangesToken
import app.measurement.isSameDay
import app.measurement.toLocalDateFromMillis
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

        // Read before this run changes anything, so the report below judges by the token as it
        // stood when the sync began.
        val lastToken = repository.latestToken()

        // 1) Uploading
        val uploadedActivities = uploadMeasurements(startTime, endTime)
        // A failure to mark entries as uploaded must not stop the pull and apply steps.
        try {
            repository.markUploaded(uploadedActivities)
        } catch (e: Throwable) {
            // Ignore errors when marking uploaded
        }

        // Reported at most once per local day: only when there is no token or its date is before
        // today.
        reportSyncResult(lastToken, uploadedActivities)

        // 2) Pulling updates
        val changes = repository.fetchChanges(startTime, endTime)

        // Uploaded and fetched entries are stored together in one merge.
        repository.saveMerged(uploadedActivities + changes)

        // 3) Applying updates
        val pendingUpdates = repository.loadPendingChanges()
        repository.applyChanges(pendingUpdates)

        repository.finishSync()
    }

    private suspend fun computeSyncStart(): LocalDateTime {
        val latest = repository.latestActivity()

        // Starts at midnight of the latest activity's finish day, minus the default window. With
        // no activity, it starts at midnight today minus the first-run window.
        return latest
            ?.finishTime
            ?.toLocalDate()
            ?.atStartOfDay()
            ?.minus(SyncWindow.DEFAULT.days, ChronoUnit.DAYS)
            ?: LocalDate.now().minus(
                SyncWindow.FIRST_RUN.days,
                ChronoUnit.DAYS
            ).atStartOfDay()
    }

    private suspend fun uploadMeasurements(
        startTime: LocalDateTime,
        endTime: LocalDateTime,
    ): List<Activity> {
        val profile = profileRepository.observeProfile().first()
        // Sex is 0 only for FEMALE and 1 otherwise, including a missing profile or gender. The
        // other fields stay null without a profile.
        val profileParams = MetPredictorProfileParams(
            age = profile?.age,
            sex = if (profile?.gender == Gender.FEMALE) 0 else 1,
            heightCm = profile?.height?.value,
            weightKg = profile?.startWeight?.value
        )

        return repository.uploadMeasurements(
            startTime,
            endTime,
            profileParams
        )
    }

    private fun ChangesToken.isNotSyncedToday(): Boolean {
        val tokenLocalDate = timestamp.toLocalDateFromMillis()
        val today = LocalDate.now()
        return !tokenLocalDate.isSameDay(today)
    }

    private fun reportSyncResult(
        token: ChangesToken?,
        uploadedEntries: List<Activity>
    ) {
        if (token == null || token.isNotSyncedToday()) {
            val syncResult = uploadedEntries.isNotEmpty()
            analytics.dispatch(HealthConnectSyncEvent(syncResult))
        }
    }
}
