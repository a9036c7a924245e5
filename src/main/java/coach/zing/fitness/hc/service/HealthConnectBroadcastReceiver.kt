/*
 * Starts HealthConnectForegroundService and reschedules reminders when a broadcast arrives, but
 * only if Health Connect reports itself available and the required permissions are granted. The
 * received intent's extras are copied onto the service intent, so flags such as
 * show_streak_notification_if_needed reach the service.
 */
package coach.zing.fitness.hc.service

import android.content.Context
import healthconnect.BaseHealthReceiver
import app.healthconnect.HealthConnectReminderScheduler
import javax.inject.Inject
import app.healthconnect2.AppPermissionChecker
import app.healthconnect2.HealthConnectAvailability

class HealthConnectBroadcastReceiver : BaseHealthReceiver() {

    @Inject
    lateinit var scheduler: HealthConnectReminderScheduler

    @Inject
    lateinit var availabilityManager: HealthConnectAvailability

    @Inject
    lateinit var permissionManager: AppPermissionChecker

    override fun onReceive(
        context: Context,
        intent: android.content.Intent?,
    ) {
        // The parent's onReceive runs before any injected field is read.
        super.onReceive(context, intent)
        // When unavailable, nothing starts and reminders are not rescheduled either.
        if (!availabilityManager.isAvailable) {
            return
        }
        // Without the permissions the broadcast is dropped silently, and reminders are not
        // rescheduled.
        if (permissionManager.hasRequiredPermissions()) {
            // Start the foreground service, passing on the extras of the received intent
            context.startForegroundService(
                android.content.Intent(context, HealthConnectForegroundService::class.java)
                    .apply { intent?.extras?.let { putExtras(it) } },
            )
            // Schedule the reminders again
            scheduler.scheduleReminders()
        }
    }
}
