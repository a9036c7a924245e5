package app.healthconnect2

import android.content.Context
import androidx.activity.result.contract.ActivityResultContract
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.PermissionController
import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.DistanceRecord
import androidx.health.connect.client.records.ExerciseSessionRecord
import androidx.health.connect.client.records.HeartRateRecord
import androidx.health.connect.client.records.SpeedRecord
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.records.TotalCaloriesBurnedRecord
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Manages Health Connect permissions.
 *
 * This class provides a centralized way to manage Health Connect permissions,
 * including checking which permissions are required, checking current permission status,
 * and requesting permissions from the user.
 */
class HealthConnectPermissions(context: Context) {
    /**
     * Lazy, so building this class does not create the client; getOrCreate runs on first use.
     */
    private val healthConnectClient by lazy {
        HealthConnectClient.getOrCreate(context)
    }
    /**
     * No replay or buffer: values emitted while nothing collects are dropped, and late collectors
     * miss earlier results.
     */
    private val permissionUpdates = MutableSharedFlow<Boolean>()

    /**
     * Set of all permissions required by the application.
     */
    val requiredPermissions: Set<String> = setOf(
        HealthPermission.getReadPermission(ExerciseSessionRecord::class),
        HealthPermission.getWritePermission(ExerciseSessionRecord::class),
        HealthPermission.getReadPermission(StepsRecord::class),
        HealthPermission.getWritePermission(StepsRecord::class),
        HealthPermission.getReadPermission(SpeedRecord::class),
        HealthPermission.getWritePermission(SpeedRecord::class),
        HealthPermission.getReadPermission(DistanceRecord::class),
        HealthPermission.getWritePermission(DistanceRecord::class),
        HealthPermission.getReadPermission(TotalCaloriesBurnedRecord::class),
        HealthPermission.getWritePermission(TotalCaloriesBurnedRecord::class),
        HealthPermission.getReadPermission(HeartRateRecord::class),
        HealthPermission.getWritePermission(HeartRateRecord::class),
    )
    val grantedPermissionsFlow = permissionUpdates.asSharedFlow()

    /**
     * Retrieves the current Health Connect client instance.
     *
     * @return The current [HealthConnectClient] instance.
     */
    private val client get() = healthConnectClient

    /**
     * Fetches the set of permission strings that have been granted.
     *
     * @return A [Set] of [String] representing the granted Health Connect permissions.
     */
    suspend fun fetchGrantedPermissions(): Set<String> {
        return client.permissionController.getGrantedPermissions()
    }

    /**
     * Checks whether all required Health Connect permissions have been granted.
     *
     * @return `true` if all required permissions are granted, `false` otherwise.
     */
    suspend fun hasAllRequiredPermissions(): Boolean {
        // Any exception from the client counts as not granted rather than propagating.
        val hasPermissions = try {
            val granted = fetchGrantedPermissions()
            // Extra granted permissions don't matter. An empty granted set yields false because
            // this set is never empty.
            granted.containsAll(requiredPermissions)
        } catch (e: Exception) {
            false
        }
        // Emits on every check, including failures, so collectors also receive false.
        permissionUpdates.emit(hasPermissions)

        return hasPermissions
    }

    /**
     * Creates an [ActivityResultContract] for requesting Health Connect permissions.
     *
     * @return An [ActivityResultContract] for permission requests.
     */
    fun getPermissionRequestContract(): ActivityResultContract<Set<String>, Set<String>> {
        // The contract takes and returns permission strings in the same form as
        // requiredPermissions.
        return PermissionController.createRequestPermissionResultContract()
    }

    /**
     * Revokes all Health Connect permissions granted to the application.
     */
    suspend fun ensureInitialized() {
        healthConnectClient.permissionController.revokeAllPermissions()
    }
}
