/*
 * Reports whether the app holds the platform permissions and exact-alarm access it needs. Each
 * check counts as passed on Android versions older than the one that introduced it.
 * hasRequiredPermissions combines the exact-alarm check with activity recognition from Android 10.
 * The camera and notification checks are separate and are not part of that result.
 */
package app.healthconnect2

import android.Manifest
import android.app.AlarmManager
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

class AppPermissionChecker(private val application: Application) {
    /**
     * The AlarmManager is fetched only on first use, which happens only on Android 12 or newer in
     * canScheduleExactAlarms2.
     */
    private val alarmManager by lazy {
        application.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    }

    fun hasRequiredPermissions(): Boolean {
        // Below Android 10 activity recognition counts as granted, so the result then rests on the
        // alarm check alone.
        val activityRecognition = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            hasActivityRecognitionPermission()
        } else {
            true
        }
        return canScheduleExactAlarms2() && activityRecognition
    }

    fun hasActivityRecognitionPermission(): Boolean {
        return ContextCompat.checkSelfPermission(application, Manifest.permission.ACTIVITY_RECOGNITION) ==
                PackageManager.PERMISSION_GRANTED
    }

    fun hasCameraPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            application,
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun hasNotificationPermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(
                application,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            true
        }
    }

    fun canScheduleExactAlarms2(): Boolean {
        // Before Android 12 exact alarms need no special access, so true is returned.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            alarmManager.canScheduleExactAlarms()
        } else {
            true
        }
    }
}
