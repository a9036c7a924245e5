/*
 * Drives the onboarding step that asks for Health Connect and related device permissions one at a
 * time. checkPermissions is the single decision point: it re-reads the current grants and either
 * raises the next request flag in the UI state or finishes onboarding by reporting status and
 * navigating to ReviewRoute. Continue taps, permission results and every resume call it, so each
 * pass advances at most one step. Request flags are only ever set to true, so a permission that
 * stays denied is asked for once and then passed over.
 */
package coach.zing.fitness.feature.onboarding.permissions

import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.model.Destination
import app.coroutines.CoroutineHelpers
import app.healthconnect2.AppPermissionChecker
import app.healthconnect2.HealthConnectPermissions
import app.healthconnect2.PermissionAnalyticsReporter
import app.navigation.Navigator
import app.onboarding.ProgressCalculator
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext
import app.onboarding.OnboardingCallbacks
import onboarding.healthconnect.OnboardingHCPermissionsUiState
import onboarding.route.ReviewRoute

class OnboardingHCPermissionsViewModel(
    progress: ProgressCalculator,
    private val healthPermissionManager: HealthConnectPermissions,
    private val permissionManager: AppPermissionChecker,
    private val navigator: Navigator,
    private val onboardingCallbacks: OnboardingCallbacks,
    private val analytics: PermissionAnalyticsReporter,
) : ViewModel() {
    private val mutableState = MutableStateFlow(
        OnboardingHCPermissionsUiState(
            progress = progress.calculate(),
        ),
    )

    val uiState = mutableState.asStateFlow()
    val permissionLauncher = healthPermissionManager.getPermissionRequestContract()
    val grantedPermissions = healthPermissionManager.requiredPermissions

    init {
        analytics.setSource(Destination.ONBOARDING)
    }

    private fun finishOnboarding() {
        analytics.reportPermissionStatus()
        navigator.navigate(ReviewRoute)
    }

    /**
     * Order matters: Health Connect comes first, then on an SDK below UPSIDE_DOWN_CAKE onboarding
     * ends without the activity and alarm checks. Example on a newer SDK with only activity
     * recognition missing: the first pass sets that flag; after the result, the next pass skips it
     * because the flag is already set, finds alarms allowed and finishes.
     */
    private fun checkPermissions() = viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
        val healthPermission = !healthPermissionManager.hasAllRequiredPermissions()
        val activityRecognition = !permissionManager.hasActivityRecognitionPermission()
        val alarmPermission = !permissionManager.canScheduleExactAlarms2()

        when {
            healthPermission && !mutableState.value.healthPermissionRequest -> {
                mutableState.update { it.copy(healthPermissionRequest = true) }
            }

            Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> {
                finishOnboarding()
            }

            activityRecognition && !mutableState.value.activityRecognitionPermissionRequest -> {
                mutableState.update { it.copy(activityRecognitionPermissionRequest = true) }
            }

            alarmPermission && !mutableState.value.alarmPermissionRequest -> {
                analytics.markAlarmPermissionPending()
                mutableState.update { it.copy(alarmPermissionRequest = true) }
            }

            else -> finishOnboarding()
        }
    }

    fun onBackClicked() = navigator.navigateBack()

    fun onContinueClicked() {
        viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            // Reports granted permissions in its own coroutine, which is not ordered with the
            // check started just below.
            analytics.onPermissionsResult(healthPermissionManager.fetchGrantedPermissions())
        }
        checkPermissions()
    }

    fun onPrivacyPolicyClicked(url: String) = onboardingCallbacks.openWebPage(url)

    fun onPermissionResult(isGranted: Boolean) {
        analytics.onActivityRecognitionResult(isGranted)
        checkPermissions()
    }

    fun onResume() {
        checkPermissions()
    }

    fun onGrantClicked() {
        analytics.reportPermissionsRevoked()
        // Only the alarm step ends here; at other steps the tap records revocation but leaves
        // navigation to checkPermissions.
        if (mutableState.value.alarmPermissionRequest) {
            analytics.onScheduleAlarmResult(permissionManager.canScheduleExactAlarms2())
            finishOnboarding()
        }
    }
}
