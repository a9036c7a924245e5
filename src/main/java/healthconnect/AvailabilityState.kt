package healthconnect

/**
 * Health Connect on this device, as HealthConnectAvailability reads it from the SDK status.
 */
enum class AvailabilityState {
    NOT_SUPPORTED,
    NOT_INSTALLED,
    SDK_UNAVAILABLE_PROVIDER_UPDATE_REQUIRED,
    INSTALLED,
}
