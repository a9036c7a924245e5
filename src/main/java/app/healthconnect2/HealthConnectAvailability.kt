/*
 * Tracks whether Health Connect can be used on this device by mapping the SDK status onto an
 * AvailabilityState published through a StateFlow. The state starts as NOT_SUPPORTED and is
 * refreshed at construction. isInstalled and isSupported each query the SDK again on every read.
 * isAvailable short-circuits, so it refreshes once when isInstalled is false and twice otherwise.
 */
package app.healthconnect2

import android.content.Context
import android.os.Build
import androidx.health.connect.client.HealthConnectClient
import healthconnect.AvailabilityState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Utility class to manage Health Connect availability status.
 */
class HealthConnectAvailability(
    private val context: Context
) {
    private val availabilityState = MutableStateFlow(
        value = AvailabilityState.NOT_SUPPORTED
    )
    val availability: StateFlow<AvailabilityState> = availabilityState.asStateFlow()

    /**
     * This runs after the property initializers above it, so availabilityState already exists when
     * it is refreshed here.
     */
    init {
        refreshAvailability()
    }

    private fun isApi28OrHigher(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P

    val isAvailable: Boolean
        get() = isInstalled && isSupported

    fun refreshAvailability() {
        val status = HealthConnectClient.getSdkStatus(context)

        availabilityState.update {
            // SDK statuses are matched before the API level. For example, an unavailable SDK gives
            // NOT_INSTALLED on API 28 or newer and NOT_SUPPORTED below it.
            when {
                status == HealthConnectClient.SDK_AVAILABLE -> AvailabilityState.INSTALLED
                status == HealthConnectClient.SDK_UNAVAILABLE_PROVIDER_UPDATE_REQUIRED -> {
                    AvailabilityState.SDK_UNAVAILABLE_PROVIDER_UPDATE_REQUIRED
                }

                isApi28OrHigher() -> AvailabilityState.NOT_INSTALLED
                else -> AvailabilityState.NOT_SUPPORTED
            }
        }
    }

    val isInstalled: Boolean
        get() {
            refreshAvailability()
            return availabilityState.value == AvailabilityState.INSTALLED
        }

    val isSupported: Boolean
        get() {
            refreshAvailability()
            // Every state except NOT_SUPPORTED counts as supported, including NOT_INSTALLED and
            // the update-required state.
            return availabilityState.value != AvailabilityState.NOT_SUPPORTED
        }
}
