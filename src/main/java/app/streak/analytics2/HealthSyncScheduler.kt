/*
 * Runs health data syncing for the app. start() launches long-lived collectors on the app scope
 * and schedules reminders, and each permission answer for the current profile calls sync(). sync()
 * holds a mutex for its whole run, so only one sync runs at a time and lastSyncTimeMillis is read
 * and written under the lock. It waits until sync is ready, runs the measurement sync and the
 * workout result sync when Health Connect is available, then picks a period and calls
 * runScheduledSync. Each step catches its own error, logs it and records it to Crashlytics, so a
 * failed step does not stop the steps after it.
 */
package app.streak.analytics2

import app.activity.score.ActivityExistenceChecker
import app.activity.score.ActivityScoreRefresher
import app.activity.score.RemoteFetcher
import app.coroutines.ScopeProvider
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import app.healthconnect.HealthConnectReminderScheduler
import app.healthconnect2.HealthConnectAvailability
import app.healthconnect2.HealthConnectPermissions
import logging.Logger
import app.streak.flows.StreakDaysSaver
import app.sync.MeasurementSync
import app.sync.SyncPeriod
import app.sync.SyncResultWatcher
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import workout.progress.WorkoutProgressUseCase
import workout.progress.WorkoutSyncer
import app.account.ProfileFlowSource as ProfileSource

class HealthSyncScheduler(
    private val syncHealthActivitiesUseCase: MeasurementSync,
    private val dailyActivityScoresInteractor: ActivityScoreRefresher,
    private val getPreviousCalculatedStreakDayUseCase: RemoteFetcher,
    private val writeAllResultsToHCIfNeededUseCase: WorkoutSyncer,
    private val observeProfileUseCase: ProfileSource,
    private val hasHealthActivitiesUseCase: ActivityExistenceChecker,
    private val sendDailyScoresUseCase: StreakDaysSaver,
    private val availabilityManager: HealthConnectAvailability,
    private val permissionManager: HealthConnectPermissions,
    private val healthConnectServiceScheduler: HealthConnectReminderScheduler,
    private val syncHealthAnalytics: StreakStatusSender,
    private val observeAndInsertResultToHCUseCase: WorkoutProgressUseCase,
    private val waitProfileSyncedUseCase: SyncResultWatcher,
    private val appCoroutineScope: ScopeProvider,
) {

    /**
     * Only ON_START is throttled by shouldSync; any other reason always passes.
     */
    enum class SyncReason {
        PROFILE, SCHEDULE, ON_START;
    }

    /**
     * This handler only logs. Unlike handleError, it does not record to Crashlytics.
     */
    private class SyncExceptionHandler(
        key: CoroutineContext.Key<*>,
    ) : AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {

        /**
         * Logs only and rethrows nothing, so a failure in a launched collector ends that coroutine
         * without crashing the app scope.
         */
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable,
        ) {

            Logger.instance.error(exception)
        }

    }

    /**
     * The element is keyed with the standard CoroutineExceptionHandler key, so adding it to a
     * context with + replaces any handler already there.
     */
    private val coroutineExceptionHandler: CoroutineExceptionHandler =
        SyncExceptionHandler(CoroutineExceptionHandler)

    private val syncMutex: Mutex = Mutex()
    /**
     * Starts at construction time, so an ON_START sync shortly after creation is also declined. It
     * is reset only when a sync is allowed.
     */
    private var lastSyncTimeMillis: Long = System.currentTimeMillis()

    private fun Throwable.handleError() {
        Logger.instance.error(this)
        Firebase.crashlytics.recordException(this)
    }

    // Start-triggered syncs within 30 seconds of the previous sync are skipped.
    private fun shouldSync(reason: SyncReason): Boolean {
        // The boundary is inclusive. With the last sync at 0 ms, an ON_START at 30000 ms is
        // declined and one at 30001 ms is allowed and resets the timestamp.
        if (reason == SyncReason.ON_START && System.currentTimeMillis() - lastSyncTimeMillis <= 30000) {
            Logger.instance.tag("Sync Health").log("Sync is declined, $reason")
            return false
        } else {
            Logger.instance.tag("Sync Health").log("Sync is allowed, $reason")
            lastSyncTimeMillis = System.currentTimeMillis()
            return true
        }
    }

    /**
     * The previous streak day is fetched before scores are refreshed and saved, and that fetched
     * value is what gets sent last. Exceptions are not caught here; sync() catches them.
     */
    suspend fun runScheduledSync(
        period: Int = SyncPeriod.DEFAULT.value(),
    ): Unit = withContext(coroutineExceptionHandler) {
        val scoreRequested = getPreviousCalculatedStreakDayUseCase.fetch()
        val sendResultRequest = dailyActivityScoresInteractor.refreshScores(period)
        sendDailyScoresUseCase.saveStreakDays(sendResultRequest)
        syncHealthAnalytics.sendStreakStatus(scoreRequested)
    }

    /**
     * Each call launches three more collectors on the app scope.
     */
    fun start() {
        val progressFlow = observeAndInsertResultToHCUseCase.observeProgress()
        // The collector body is empty, so only the flow's own side effects run.
        appCoroutineScope.launch(coroutineExceptionHandler + EmptyCoroutineContext) {
            progressFlow.collect {}
        }
        appCoroutineScope.launch(coroutineExceptionHandler + EmptyCoroutineContext) {
            // The result is discarded because the call is made only for its effect.
            permissionManager.hasAllRequiredPermissions()
        }
        // A sync is triggered by each change of the permission answer for the latest distinct
        // profile (each sync checks the permissions again, which emits the same answer anew).
        // conflate keeps only the newest emission while a sync is still running.
        val profileSyncFlow = observeProfileUseCase.observeProfile()
            .distinctUntilChanged()
            .transformLatest { emitAll(permissionManager.grantedPermissionsFlow.distinctUntilChanged()) }
            .conflate()
            .onEach { sync(SyncReason.PROFILE) }
        // This collection is what drives sync(PROFILE) through onEach.
        appCoroutineScope.launch(coroutineExceptionHandler + EmptyCoroutineContext) {
            profileSyncFlow.collect {}
        }

        // A failure here is recorded, but start() does not throw, and the collectors above keep
        // running.
        try {
            Logger.instance.tag("Scheduler").log("Sync hm")
            healthConnectServiceScheduler.scheduleReminders()
        } catch (e: Throwable) {
            e.handleError()
        }
    }

    private suspend fun performWorkoutResultSync() {
        writeAllResultsToHCIfNeededUseCase.syncWorkoutResults()
    }

    /**
     * A declined ON_START returns before any waiting or work. hasActivities is read before the
     * measurement sync runs, so the period choice below uses the state from before this sync.
     */
    suspend fun sync(reason: SyncReason) = syncMutex.withLock {
        if (!shouldSync(reason)) return@withLock
        waitProfileSyncedUseCase.waitForSyncReady()
        val hasHealthActivities = hasHealthActivitiesUseCase.hasActivities()
        if (availabilityManager.isAvailable) {
            Logger.instance.tag("Scheduler").log("Schedule next")
            try {
                syncHealthActivitiesUseCase.sync()
            } catch (e: Throwable) {
                e.handleError()
            }
            try {
                performWorkoutResultSync()
            } catch (e: Throwable) {
                e.handleError()
            }
        }
        try {
            val hasPermission = permissionManager.hasAllRequiredPermissions()
            // FIRST_RUN is used only when there are no health activities and all permissions are
            // granted. With no activities and no permission, or with existing activities, DEFAULT
            // is used.
            val period = if (!hasHealthActivities && hasPermission) {
                SyncPeriod.FIRST_RUN.value()
            } else {
                SyncPeriod.DEFAULT.value()
            }
            Logger.instance.tag("Sync Health")
                .log("Period: %1\$s, hasHealthActivities: %2\$s, hasPermission: %3\$s", period, hasHealthActivities, hasPermission)
            // An error from any of the four calls inside runScheduledSync lands in the catch
            // below, so the calls after the failing one are skipped for this sync.
            runScheduledSync(period)
        } catch (e: Throwable) {
            e.handleError()
        }
    }

}
