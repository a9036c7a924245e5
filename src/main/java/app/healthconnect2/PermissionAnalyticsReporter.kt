package app.healthconnect2

import android.os.Build
import analytics.core.EventDispatcher
import app.analytics.model.AnalyticsScreen
import app.analytics.model.Destination
import app.analytics.model.HealthConnectPermission
import app.analytics.model.OnboardingOption
import app.analytics.model.PermissionName
import analytics.events.OnboardingScreenResult
import analytics.events.OnboardingScreenView
import app.sync.events.PermissionRequestEvent
import app.sync.events.RevokePermissionRequestEvent

/**
 * Reports the results of permission requests to the analytics dispatcher.
 *
 * @property analytics The analytics event dispatcher to use for reporting permission results.
 * @property permissionsManager The manager responsible for Health Connect permissions.
 */
class PermissionAnalyticsReporter(
    private val analytics: EventDispatcher,
    private val permissionsManager: HealthConnectPermissions,
) {
    /**
     * These flags hold the latest result of each request. They stay false until their callback
     * runs, and reportPermissionStatus reads them.
     */
    private var alarmPermissionPending = false
    private var scheduleAlarmGranted = false
    private var activityRecognitionGranted = false
    private var healthConnectGranted = false
    /**
     * Attached to every PermissionRequestEvent; stays UNDEFINED until setSource is called.
     */
    private var source: Destination = Destination.UNDEFINED

    /**
     * Reports the result of the activity recognition permission request.
     *
     * @param granted Whether the permission was granted.
     */
    fun onActivityRecognitionResult(granted: Boolean) {
        activityRecognitionGranted = granted
        analytics.dispatch(
            event = PermissionRequestEvent(
                permissionType = PermissionName.ACTIVITY_RECOGNITION,
                granted = granted,
                source = source
            )
        )
    }

    /**
     * Reports the result of the schedule exact alarm permission request.
     *
     * @param granted Whether the permission was granted.
     */
    fun onScheduleAlarmResult(granted: Boolean) {
        // Recorded even when no request is pending, so reportPermissionStatus still sees the
        // latest value.
        scheduleAlarmGranted = granted
        // Dispatches only if markAlarmPermissionPending was called before this result.
        if (alarmPermissionPending) {
            analytics.dispatch(
                event = PermissionRequestEvent(
                    permissionType = PermissionName.SCHEDULE_ALARM,
                    granted = granted,
                    source = source
                )
            )
        }
        // Cleared after every result, so a repeated result without a new mark dispatches nothing.
        alarmPermissionPending = false
    }

    /**
     * Reports the result of permissions requests, and determines whether all required
     * permissions were granted.
     *
     * @param grantedPermissions Set of permissions that were granted by the user.
     */
    fun onPermissionsResult(grantedPermissions: Set<String>) {
        // True only when every required permission is in the set. An empty set gives false.
        healthConnectGranted = grantedPermissions.containsAll(permissionsManager.requiredPermissions)

        // One entry per granted string. Strings not listed below map to UNDEFINED, so several
        // unknown strings give several UNDEFINED entries.
        val permissions = grantedPermissions.map {
            when (it) {
                "android.permission.health.WRITE_HEART_RATE" -> HealthConnectPermission.WRITE_HEART_RATE_RECORD
                "android.permission.health.WRITE_SPEED" -> HealthConnectPermission.WRITE_SPEED_RECORD
                "android.permission.health.WRITE_STEPS" -> HealthConnectPermission.WRITE_STEPS_RECORD
                "android.permission.health.WRITE_DISTANCE" -> HealthConnectPermission.WRITE_DISTANCE_RECORD
                "android.permission.health.READ_DISTANCE" -> HealthConnectPermission.READ_DISTANCE_RECORD
                "android.permission.health.READ_TOTAL_CALORIES_BURNED" -> HealthConnectPermission.READ_TOTAL_CALORIES_BURNED
                "android.permission.health.WRITE_TOTAL_CALORIES_BURNED" -> HealthConnectPermission.WRITE_TOTAL_CALORIES_BURNED
                "android.permission.health.WRITE_EXERCISE" -> HealthConnectPermission.WRITE_EXERCISE_SESSION_RECORD
                "android.permission.health.READ_EXERCISE" -> HealthConnectPermission.READ_EXERCISE_SESSION_RECORD
                "android.permission.health.READ_SPEED" -> HealthConnectPermission.READ_SPEED_RECORD
                "android.permission.health.READ_STEPS" -> HealthConnectPermission.READ_STEPS_RECORD
                "android.permission.health.READ_HEART_RATE" -> HealthConnectPermission.READ_HEART_RATE_RECORD
                else -> HealthConnectPermission.UNDEFINED
            }
        }
        analytics.dispatch(
            event = PermissionRequestEvent(
                permissionType = PermissionName.HEALTH_CONNECT,
                granted = healthConnectGranted,
                source = source,
                permissionOptions = permissions,
            )
        )
    }

    /**
     * Reports the status of the health connect and other permissions.
     *
     * If the application is running on Android 14 (UPSIDE_DOWN_CAKE) or newer,
     * both activity recognition and schedule exact alarm permissions are checked,
     * along with health connect permissions, otherwise health connect permissions
     * are checked.
     */
    fun reportPermissionStatus() {
        // Example on API 34 with Health Connect granted, alarm denied and activity recognition
        // granted: canRun is false and partial is true, giving ALLOW_SOME. Below API 34 only
        // Health Connect counts, giving ALLOW_ALL or SKIP.
        var canRun = healthConnectGranted
        val canAtLeastPartiallyRun = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            canRun = canRun && scheduleAlarmGranted && activityRecognitionGranted
            healthConnectGranted || scheduleAlarmGranted || activityRecognitionGranted
        } else {
            healthConnectGranted
        }
        // canRun implies canAtLeastPartiallyRun, so ALLOW_ALL must be tested first.
        val selectedOption = when {
            canRun -> OnboardingOption.ALLOW_ALL
            canAtLeastPartiallyRun -> OnboardingOption.ALLOW_SOME
            else -> OnboardingOption.SKIP
        }

        analytics.dispatch(
            event = OnboardingScreenResult(
                screen = AnalyticsScreen.HEALTH_CONNECT,
                screenResults = listOf(selectedOption)
            )
        )
    }

    /**
     * Reports a view of the Health Connect onboarding screen.
     */
    fun reportPermissionsRevoked() {
        analytics.dispatch(
            event = OnboardingScreenView(
                screen = AnalyticsScreen.HEALTH_CONNECT
            )
        )
    }

    /**
     * Marks the alarm permission request as pending.
     */
    fun markAlarmPermissionPending() {
        alarmPermissionPending = true
    }

    /**
     * Mark a request to access health connect.
     */
    fun reportHealthConnectRequested() {
        analytics.dispatch(
            event = RevokePermissionRequestEvent(
                permissionTypes = listOf(PermissionName.HEALTH_CONNECT)
            )
        )
    }

    fun setSource(source: Destination) {
        this.source = source
    }
}
