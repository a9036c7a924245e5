/*
 * Holds the step progress and the flags that make the screen request each permission when set.
 */
package onboarding.healthconnect

data class OnboardingHCPermissionsUiState(
    val progress: Float = 0f,
    val healthPermissionRequest: Boolean = false,
    val alarmPermissionRequest: Boolean = false,
    val activityRecognitionPermissionRequest: Boolean = false,
)
