/*
 * Backs the onboarding screen shown while Health Connect is unavailable, exposing a fixed one-row
 * UI state and a one-shot event stream. At construction it starts collecting the availability flow
 * for the ViewModel's lifetime and navigates to FinishRoute whenever an INSTALLED value arrives,
 * so the screen leaves by itself once the app appears. The recheck button only asks the
 * availability manager to refresh; leaving then depends on that refresh producing a new value on
 * the collected flow. The set-up, back, privacy and skip actions each dispatch an analytics event
 * before their effect.
 */
package coach.zing.fitness.feature.onboarding.permissions

import analytics.core.EventDispatcher
import analytics.events.OnboardingScreenResult
import analytics.events.OnboardingScreenView
import app.analytics.events.ButtonTapEvent
import app.analytics.model.AnalyticsScreen
import app.analytics.model.ButtonAction
import app.analytics.model.OnboardingOption
import app.coroutines.CoroutineHelpers
import healthconnect.AvailabilityState
import app.healthconnect2.HealthConnectAvailability
import app.navigation.Navigator
import app.onboarding.ProgressCalculator
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext
import app.onboarding.OnboardingCallbacks
import onboarding.healthconnect.FinishRoute
import onboarding.healthconnect.OnboardingHCNotInstalledUiState
import onboarding.route.ReviewRoute
import permission.PermissionItem
import permission.mapping.PermissionMapper

class OnboardingHCNotInstalledViewModel(
    progressCalculator: ProgressCalculator,
    mapper: PermissionMapper,
    private val availabilityManager: HealthConnectAvailability,
    private val onboardingCallbacks: OnboardingCallbacks,
    private val navigator: Navigator,
    private val analytics: EventDispatcher,
) : ViewModel() {
    /**
     * Single row for Health Connect, shown as inactive, with its set-up button.
     */
    private val mutableState = MutableStateFlow(
        OnboardingHCNotInstalledUiState(
            progress = progressCalculator.calculate(),
            items = persistentListOf(
                mapper.map(
                    PermissionItem(
                        permission = PermissionItem.PermissionType.HEALTH_CONNECT,
                        isActive = false,
                        shouldShowRationale = false,
                    ),
                    hasSetup = true,
                ),
            ),
        ),
    )
    /**
     * No replay and no buffer: emit suspends until every current collector has taken the value,
     * and a value emitted while nothing collects is dropped, so the UI must already be collecting
     * before set-up is tapped.
     */
    private val mutableEvents: MutableSharedFlow<Boolean> = MutableSharedFlow()

    init {
        // onEach only attaches the navigation side effect; nothing happens until the launch below
        // collects the flow.
        val availabilityUpdates = availabilityManager.availability
            .onEach { if (it == AvailabilityState.INSTALLED) navigator.navigate(FinishRoute) }
        // The empty collect is what drives the flow; the job is cancelled with viewModelScope when
        // the ViewModel is cleared, and failures go to the shared exception handler instead of the
        // scope's default handling.
        viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            availabilityUpdates.collect {}
        }
    }

    val state = mutableState.asStateFlow()
    val events: SharedFlow<Boolean> = mutableEvents.asSharedFlow()

    fun onBackClicked() {
        analytics.dispatch(ButtonTapEvent(AnalyticsScreen.HEALTH_CONNECT_NOT_INSTALLED, ButtonAction.BACK))
        navigator.navigateBack()
    }

    fun onPrivacyPolicyClicked(url: String) {
        analytics.dispatch(ButtonTapEvent(AnalyticsScreen.HEALTH_CONNECT_NOT_INSTALLED, ButtonAction.PRIVACY_POLICY))
        onboardingCallbacks.openWebPage(url)
    }

    fun onRecheckClicked() {
        analytics.dispatch(OnboardingScreenView(AnalyticsScreen.HEALTH_CONNECT_NOT_INSTALLED))
        // Returns without a result; the screen only advances if the refreshed state reaches the
        // availability flow collected in init as INSTALLED.
        availabilityManager.refreshAvailability()
    }

    /**
     * Runs in a coroutine because emit can suspend; the returned Job lets a caller wait until the
     * event has been delivered.
     */
    fun launchSetUp() = viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
        analytics.dispatch(
            ButtonTapEvent(AnalyticsScreen.HEALTH_CONNECT_NOT_INSTALLED, ButtonAction.SET_UP),
        )
        mutableEvents.emit(true)
    }

    fun onSkipClicked() {
        analytics.dispatch(
            OnboardingScreenResult(AnalyticsScreen.HEALTH_CONNECT_NOT_INSTALLED, listOf(OnboardingOption.SKIP)),
        )
        navigator.navigate(ReviewRoute)
    }
}
