/*
 * Sets up to two exact wake-up alarms that fire HealthConnectBroadcastReceiver, and only when
 * Health Connect is available and the required permissions are held. scheduleReminders picks the
 * next 11:00 or 15:00 slot for one alarm and the next 17:00 for the other. scheduleAlarm then
 * replaces whatever alarm is already set under the same request code. setExact fires only once, so
 * each call sets a single upcoming occurrence per code.
 */
package app.healthconnect

import android.app.AlarmManager
import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import logging.Logger
import app.measurement.toEpochMillis
import app.healthconnect2.AppPermissionChecker
import app.healthconnect2.HealthConnectAvailability
import coach.zing.fitness.hc.service.HealthConnectBroadcastReceiver
import java.time.LocalDateTime

/**
 * Schedules the daily Health Connect alarms. The 17:00 alarm asks the receiver
 * to show the streak notification if needed.
 */
class HealthConnectReminderScheduler(
    private val application: Application,
    private val permissionManager: AppPermissionChecker,
    private val availabilityManager: HealthConnectAvailability
) {

    /**
     * Both times are built on each read, so they always carry the current day's date.
     */
    private val reminderTimes get() = listOf(
        LocalDateTime.now().withHour(11).withMinute(0).withSecond(0),
        LocalDateTime.now().withHour(15).withMinute(0).withSecond(0)
    )

    private val alarmManager = application.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    /**
     * Returns the first of today's slots still ahead of now: at 12:30 that is 15:00 today, while
     * at 16:00 both slots have passed and the 11:00 slot moves to tomorrow.
     */
    private fun nextReminderTime(): LocalDateTime {
        val now = LocalDateTime.now()
        return reminderTimes.firstOrNull { now.isBefore(it) } ?:
            reminderTimes.first().plusDays(1)
    }

    private fun timeAtHour(hour: Int): LocalDateTime {

        val dateTime = LocalDateTime.now().withHour(hour).withMinute(0).withSecond(0)
        // At 16:00 with hour 17 this returns 17:00 today; at 18:00 it returns 17:00 tomorrow.
        if (LocalDateTime.now().isBefore(dateTime)) {

            return dateTime
        }
        else {

            return dateTime.plusDays(1)
        }
    }

    private fun scheduleAlarm(alarmTime: LocalDateTime, requestCode: Int, showStyledNotification: Boolean) {
        val intent = Intent(application, HealthConnectBroadcastReceiver::class.java)
        intent.putExtra("show_streak_notification_if_needed", showStyledNotification)
        // The request code keys the PendingIntent, so each code holds one alarm, and
        // FLAG_UPDATE_CURRENT puts the new boolean extra on an existing one.
        val pendingIntent = PendingIntent.getBroadcast(
            application,
            requestCode,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        alarmManager.cancel(pendingIntent)

        // setExact can throw SecurityException when the app may not set exact alarms; in that case
        // the error is logged and no alarm is set.
        try {
            alarmManager.setExact(
                AlarmManager.RTC_WAKEUP,
                alarmTime.toEpochMillis(),
                pendingIntent
            )
        }
        catch (e: SecurityException) {
            Logger.d(e, "Failed to schedule alarm")
        }
    }

    fun scheduleReminders() {
        if (!availabilityManager.isAvailable) {
            return
        }

        if (!permissionManager.hasRequiredPermissions()) {
            return
        }

        scheduleAlarm(nextReminderTime(), 884705640, false)
        scheduleAlarm(timeAtHour(17), 884705641, true)
    }

    companion object
}
