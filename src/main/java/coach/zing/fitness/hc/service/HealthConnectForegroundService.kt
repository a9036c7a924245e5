package coach.zing.fitness.hc.service

import app.streak.analytics.StreakProtectionAnalytics
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.lifecycle.lifecycleScope
import coach.zing.fitness.MainActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.coroutines.CoroutineHelpers
import app.measurement.DateUtils
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import logging.Logger
import app.notification.NotificationHelper
import app.healthconnect2.AppPermissionChecker
import app.di.DrawableIds
import app.streak.flows.ActivityStreakFlowProvider
import app.streak.flows.TodayPointsProvider
import app.streak.analytics2.HealthSyncScheduler
import app.workout3.ResultByIdUseCase
import java.time.LocalDateTime
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.random.Random

/**
 * Syncs health data and, when asked through an extra, may post a streak warning. It stops itself
 * once the coroutine finishes.
 */
class HealthConnectForegroundService : BaseHealthService() {
    @Inject
    lateinit var syncHealthManager: HealthSyncScheduler

    @Inject
    lateinit var observeTodayActivityScoreUseCase: TodayPointsProvider

    @Inject
    lateinit var observeActivityStreakUseCase: ActivityStreakFlowProvider

    @Inject
    lateinit var getPreviousWorkoutResultUseCase: ResultByIdUseCase

    @Inject
    lateinit var permissionManager: AppPermissionChecker

    @Inject
    lateinit var analytics: StreakProtectionAnalytics

    private val notificationManager by lazy {
        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * A service launched with startForegroundService must call startForeground promptly. Doing it
     * in onCreate covers every start command.
     */
    override fun onCreate() {
        super.onCreate()

        // Create and display a notification for the foreground service
        val notification =
            NotificationHelper.create(this, NotificationHelper.ChannelConfig.DefaultChannel())
                .setMessage("Syncing Health Activities")
                .build(DrawableIds.notificationIcon, MainActivity::class.java)

        // Start the service as a foreground service with the notification
        startForegroundSafely(notification)
    }

    override fun onStartCommand(
        intent: android.content.Intent?,
        flags: Int,
        startId: Int,
    ): Int {
        // A missing intent or extra means sync only. The key must match the extra forwarded by the
        // broadcast receiver.
        val isFromStreakNotification =
            intent?.getBooleanExtra("show_streak_notification_if_needed", false) ?: false
        // The exception handler keeps a failing sync or lookup from crashing the process.
        lifecycleScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            analytics.trackStreakProtectionDismissed()

            syncHealthManager.sync(HealthSyncScheduler.SyncReason.SCHEDULE)

            Logger.tag("Scheduler").log("Service streak notification: $isFromStreakNotification")

            // Check if it is needed to also show a notification
            if (!isFromStreakNotification) {
                // Sync-only runs end here without reading the score, streak or workouts.
                stopSelf()
                return@launch
            }

            // Get today's score
            val todayScore = observeTodayActivityScoreUseCase.observeTodayPoints().first() ?: 0.0

            // Get activity streak
            val streakModel = observeActivityStreakUseCase.observeStreak().first()
            // A missing streak counts as 0, which never posts the notification below.
            val streak = streakModel?.streak ?: 0

            // Get the last workout
            val lastWorkout = getPreviousWorkoutResultUseCase.getResult(0)
            // Despite its name, this holds the end time of the result returned for 0.
            val startTime = lastWorkout?.settings?.endTime

            // Pick the message depending on whether the last workout ended today
            val message =
                if (startTime != null && DateUtils.isSameDayTime(startTime, LocalDateTime.now())) {
                    "Do more physical activity to save your $streak day Streak!"
                } else {
                    "Tap for a tailored workout to save your $streak day Streak!"
                }

            Logger.tag(
                "Scheduler",
            ).log("Service streak notification: $todayScore, streak: $streak")

            // Show the notification when today's score is low and there is a streak to save
            if (todayScore < 150.0 && streak > 0) {
                // Reached only when the score is below 150.0 and the streak is positive. For
                // example, 149.9 with a 1-day streak notifies, but 150.0 does not.
                val notificationHelper =
                    NotificationHelper.create(this@HealthConnectForegroundService, NotificationHelper.ChannelConfig.DefaultChannel())

                // Build intent to open the app and mark that it comes from this notification.
                val intent =
                    android.content.Intent(
                        applicationContext,
                        MainActivity::class.java,
                    )
                        // Clear the activities above an existing MainActivity
                        .addFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .apply {
                            // This marks the launch as coming from the streak notification, for
                            // whatever reads MainActivity's intent extras.
                            putExtra("is_streak_notification", true)
                        }
                // Request code 0 with FLAG_UPDATE_CURRENT means a matching pending intent is
                // reused, and its extras are replaced.
                val pendingIntent =
                    android.app.PendingIntent.getActivity(
                        applicationContext,
                        0,
                        intent,
                        android.app.PendingIntent.FLAG_UPDATE_CURRENT or
                            android.app.PendingIntent.FLAG_IMMUTABLE, // Immutable for API 31+
                    )

                val notification =
                    notificationHelper
                        .setPendingIntent(pendingIntent)
                        .setTitle("Streak in danger \u26A0\uFE0F")
                        .setMessage(message)
                        .build(DrawableIds.notificationIcon, MainActivity::class.java)

                // Hardcoded id to make sure that the previous notification doesn't show up again.
                notificationManager.cancel(99932)
                // The fixed id means each run replaces the previous streak warning instead of
                // stacking another.
                notificationManager.notify(99932, notification)

                analytics.trackStreakProtectionClicked()
            }

            // When done, kill the foreground service
            stopSelf()
        }.invokeOnCompletion { cause -> if (cause != null) stopSelf() }
        // The service ends through stopSelf in or after the coroutine, not through this return value.
        return super.onStartCommand(intent, flags, startId)
    }

    // Start the service in the foreground; failures are logged and reported
    private fun startForegroundSafely(notification: Notification) {
        // A refused foreground start is caught so onCreate does not crash. Permission states are
        // attached to help explain the failure.
        try {
            startForeground(Random.nextInt(), notification)
        } catch (e: Exception) {
            Logger.error(e)
            // This log is attached to the non-fatal recorded below, giving the permission states
            // at the moment of failure.
            FirebaseCrashlytics.getInstance().log(
                "Failed to start foreground service: " +
                    "${e.message}\nHas schedule alarm permissions" +
                    ": ${permissionManager.canScheduleExactAlarms2()}\nHas activity recognition permission" +
                    ": ${permissionManager.hasActivityRecognitionPermission()}\nHas notification permission" +
                    ": ${permissionManager.hasNotificationPermission()}",
            )
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    companion object
}
