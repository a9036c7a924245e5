/*
 * Drives a permissions screen for Health Connect, exact alarms and activity recognition, keeping
 * one HealthConnectPermissionsState in a MutableStateFlow that the UI reads through mappedStates
 * after the mapper converts it. Lifecycle callbacks and click handlers re-query the permission
 * checkers, rebuild the permission item list and set or clear request flags in that state, and the
 * UI reads those flags to start system requests. One-shot events for setup, rationale and request
 * outcomes go out through three shared flows. The pendingSetup flag, set by onPause and cleared by
 * onStart, decides whether onResume asks for the rationale.
 */
package coach.zing.fitness.hc.permissions

import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.events.ButtonTapEvent
import app.analytics.model.AnalyticsScreen
import app.analytics.model.ButtonAction
import app.analytics.model.Destination
import app.coroutines.CoroutineHelpers
import app.healthconnect2.AppPermissionChecker
import healthconnect.AvailabilityState
import app.healthconnect2.HealthConnectAvailability
import app.healthconnect2.HealthConnectPermissions
import app.healthconnect2.PermissionAnalyticsReporter
import app.navigation.Navigator
import app.sync.events.ScreenViewEvent
import analytics.core.EventDispatcher
import coach.zing.fitness.feature.settings.web.SettingsWebRoute
import healthconnect.permissions.ui.HealthConnectPermissionsState
import healthconnect.permissions.ui.HealthConnectPermissionsUiState
import healthconnect.permissions.ui.HealthConnectPermissionsUiStateMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import permission.PermissionItem
import permission.PermissionItem.PermissionType

class HealthConnectPermissionsViewModel(
    private val healthPermissionManager: HealthConnectPermissions,
    private val permissionManager: AppPermissionChecker,
    private val availabilityManager: HealthConnectAvailability,
    private val permissionAnalytics: PermissionAnalyticsReporter,
    private val analytics: EventDispatcher,
    private val mapper: HealthConnectPermissionsUiStateMapper,
    private val navigator: Navigator,
    ) : ViewModel() {

    /**
     * True only when onPause has run since the last onStart; onResume reads it to hold back the
     * rationale signal.
     */
    private var pendingSetup = false
    private val stateFlow = MutableStateFlow(HealthConnectPermissionsState())

    /**
     * Created with default arguments, so they keep no replay and no buffer, and a value emitted
     * while nothing collects is dropped rather than queued.
     */
    private val setupSignals = MutableSharedFlow<Boolean>()
    private val rationaleSignals = MutableSharedFlow<Boolean>()
    private val requestSignals = MutableSharedFlow<Boolean>()

    /**
     * A cold map, so every collector runs the mapper on each state the StateFlow emits, starting
     * with the current one.
     */
    val mappedStates: Flow<HealthConnectPermissionsUiState> = stateFlow.map(mapper::map)

    val setupFlow: SharedFlow<Boolean> = setupSignals.asSharedFlow()
    val rationaleFlow: SharedFlow<Boolean> = rationaleSignals.asSharedFlow()
    val requestFlow: SharedFlow<Boolean> = requestSignals.asSharedFlow()

    /**
     * Holds the contract object returned by the manager, not a set of permission strings.
     */
    val requiredPermissions = healthPermissionManager.getPermissionRequestContract()

    /**
     * Taken from the manager's requiredPermissions once, at construction.
     */
    val grantedPermissions: Set<String> = healthPermissionManager.requiredPermissions

    init {

        // Fills the item list in a coroutine, since checkPermissionItems suspends; until it
        // finishes, the state keeps the default permissions from HealthConnectPermissionsState().
        viewModelScope.launch(CoroutineHelpers.exceptionHandler) {
            stateFlow.update { it.copy(permissions = checkPermissionItems()) }
        }
        availabilityManager.refreshAvailability()
        observeInstallState()
        permissionAnalytics.setSource(Destination.PROGRAM_TAB)
    }

    private fun signalSetupStart() = viewModelScope.launch(CoroutineHelpers.exceptionHandler) {
        setupSignals.emit(true)
    }

    /**
     * Builds the rows in a fixed order with Health Connect first. On Android 14 (API 34,
     * UPSIDE_DOWN_CAKE) or newer the list has three items (Health Connect, alarms, activity
     * recognition); below that it has only Health Connect. The third argument is always false.
     */
    private suspend fun checkPermissionItems(): List<PermissionItem> {
        return mutableListOf<PermissionItem>().apply {
            add(
                PermissionItem(
                    PermissionType.HEALTH_CONNECT,
                    healthPermissionManager.hasAllRequiredPermissions(),
                    false
                )
            )
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                add(PermissionItem(PermissionType.ALARMS, permissionManager.canScheduleExactAlarms2(), false))
                add(PermissionItem(PermissionType.ACTIVITY_RECOGNITION, permissionManager.hasActivityRecognitionPermission(), false))
            }
        }
    }

    /**
     * Picks the screen name from isInstalled as it stands at call time, so it reflects the last
     * availability refresh.
     */
    private fun reportAvailability() {
        val screen = when {
            availabilityManager.isInstalled -> AnalyticsScreen.HEALTH_CONNECT
            else -> AnalyticsScreen.HEALTH_CONNECT_NOT_INSTALLED
        }
        analytics.dispatch(ScreenViewEvent(screen))
    }

    /**
     * Copies installed or not-installed states into the UI state. A state that needs a provider
     * update counts as not installed, and any other state leaves isInstalled unchanged.
     */
    private fun observeInstallState() {
        val availabilityUpdates = availabilityManager.availability
            .onEach { availabilityState ->
                when (availabilityState) {
                    AvailabilityState.INSTALLED -> stateFlow.update { it.copy(isInstalled = true) }
                    AvailabilityState.NOT_INSTALLED ->
                        stateFlow.update { it.copy(isInstalled = false) }
                    AvailabilityState.SDK_UNAVAILABLE_PROVIDER_UPDATE_REQUIRED ->
                        stateFlow.update { it.copy(isInstalled = false) }
                    else -> {}
                }
            }
        // The collection lives as long as viewModelScope, so availability changes reach the state
        // until the ViewModel is cleared.
        viewModelScope.launch(CoroutineHelpers.exceptionHandler) {
            availabilityUpdates.collect()
        }
    }

    /**
     * Codes that PermissionType.fromCode cannot resolve give null and the click is ignored.
     */
    fun onItemClicked(itemId: String) {
        PermissionType.fromCode(itemId)?.let { type ->
            when (type) {
                PermissionType.HEALTH_CONNECT ->
                    viewModelScope.launch(CoroutineHelpers.exceptionHandler) {
                        // If Health Connect permissions are missing, only the request flag is set.
                        // If they are all granted, the manager is initialized, the request is
                        // reported and the item list is refreshed.
                        if (!healthPermissionManager.hasAllRequiredPermissions()) {
                            stateFlow.update { it.copy(healthPermissionRequest = true) }
                        } else {
                            healthPermissionManager.ensureInitialized()
                            permissionAnalytics.reportHealthConnectRequested()
                            stateFlow.update { it.copy(permissions = checkPermissionItems()) }
                        }
                    }

                PermissionType.ALARMS -> {
                    permissionAnalytics.markAlarmPermissionPending()
                    stateFlow.update { it.copy(alarmPermissionRequest = true) }
                }

                PermissionType.ACTIVITY_RECOGNITION -> {
                    // An already granted permission emits true on requestFlow rather than starting
                    // a new request.
                    if (permissionManager.hasActivityRecognitionPermission()) {
                        viewModelScope.launch(CoroutineHelpers.exceptionHandler) {
                            requestSignals.emit(true)
                        }
                    } else {
                        stateFlow.update { it.copy(activityRecognitionPermissionRequest = true) }
                    }
                }
            }
        }
    }

    fun onBack() {
        analytics.dispatch(ButtonTapEvent(screen = AnalyticsScreen.HEALTH_CONNECT, button = ButtonAction.BACK))
        navigator.back()
    }

    /**
     * Reads pendingSetup before launching, so the decision uses its value at the moment of resume,
     * not after the coroutine suspends.
     */
    fun onResume() {
        val setupPreviously = pendingSetup
        viewModelScope.launch(CoroutineHelpers.exceptionHandler) {
            val success = healthPermissionManager.hasAllRequiredPermissions()
            val permissions = healthPermissionManager.fetchGrantedPermissions()

            permissionAnalytics.onPermissionsResult(permissions)

            // Example: after onStart with no pause in between, pendingSetup is false, and if a
            // Health Connect permission is missing, true goes out on rationaleFlow.
            if (!setupPreviously && !success) {
                rationaleSignals.emit(true)
            }

            // Clears healthPermissionRequest on every resume, whatever the check above found.
            stateFlow.update {
                it.copy(
                    permissions = checkPermissionItems(),
                    healthPermissionRequest = false,
                )
            }
        }
    }

    /**
     * Remembers that the screen was paused, so the next resume does not signal the rationale.
     */
    fun onPause() {
        pendingSetup = true
    }

    /**
     * Handles the result of the activity-recognition permission request.
     */
    fun onPermissionResult(isGranted: Boolean, shouldShowRationale: Boolean) {
        permissionAnalytics.onActivityRecognitionResult(isGranted)
        viewModelScope.launch(CoroutineHelpers.exceptionHandler) {
            // Emits true only when the permission was denied and no rationale should be shown:
            // (false, false) gives true, while (false, true) and (true, either) give false. Both
            // request flags are cleared afterwards.
            requestSignals.emit(!isGranted && !shouldShowRationale)
            stateFlow.update {
                it.copy(
                    permissions = checkPermissionItems(),
                    activityRecognitionPermissionRequest = false,
                    activityRecognitionPermissionRequestForce = false,
                )
            }

        }
    }

    /**
     * Called after the rationale dialog has been shown to the user.
     * Triggers an immediate forced permission request.
     *
     */
    fun onRationaleShown() {
        // Drops the normal request flag and raises the forced one in a single update, so the UI
        // never sees both set.
        stateFlow.update {
            it.copy(
                activityRecognitionPermissionRequest = false,
                activityRecognitionPermissionRequestForce = true,
                showActivityRecognitionRationale = false,
            )
        }
    }

    /**
     * Called when the user dismisses the rationale dialog
     * Triggers an immediate forced permission request.
     */
    fun onRationaleDismissed() {
        stateFlow.update {
            it.copy(
                activityRecognitionPermissionRequest = false,
                activityRecognitionPermissionRequestForce = true,
                showActivityRecognitionRationale = false,
            )
        }
    }

    /**
     * Turns the rationale flag back on while clearing the pending request, without touching the
     * forced request flag.
     */
    fun onErrorDismissed() {
        stateFlow.update {
            it.copy(
                activityRecognitionPermissionRequest = false,
                showActivityRecognitionRationale = true,
            )
        }
    }

    fun onStart() {
        // Resets the flag that onPause sets, so a resume after a fresh start can signal the
        // rationale again.
        pendingSetup = false
        // report availability once
        reportAvailability()

        // The alarm result is reported before the item list is rebuilt, and the coroutine also
        // clears alarmPermissionRequest, which the alarms click set.
        viewModelScope.launch(CoroutineHelpers.exceptionHandler) {
            // Needs to update the AlarmManager permission
            permissionAnalytics.onScheduleAlarmResult(permissionManager.canScheduleExactAlarms2())
            availabilityManager.refreshAvailability()
            stateFlow.update {
                it.copy(
                    permissions = checkPermissionItems(),
                    alarmPermissionRequest = false,
                )
            }
        }
    }

    fun onPrivacyPolicyClicked(link: String) {
        analytics.dispatch(ButtonTapEvent(AnalyticsScreen.HEALTH_CONNECT, ButtonAction.PRIVACY_POLICY))
        // Opens the given link in the in-app web route, tagged as coming from another source.
        navigator.navigate(SettingsWebRoute(link, SettingsWebRoute.WebSource.OTHER))
    }

    fun onSetUpClicked() {
        analytics.dispatch(ButtonTapEvent(AnalyticsScreen.HEALTH_CONNECT, ButtonAction.SET_UP))
        signalSetupStart()
    }

    /**
     * Sends the same SET_UP tap event and setup signal as onSetUpClicked.
     */
    fun onGetStartedClicked() {
        analytics.dispatch(ButtonTapEvent(AnalyticsScreen.HEALTH_CONNECT, ButtonAction.SET_UP))
        signalSetupStart()
    }
}
