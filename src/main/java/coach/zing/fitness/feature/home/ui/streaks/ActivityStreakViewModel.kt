package coach.zing.fitness.feature.home.ui.streaks

import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.events.ButtonTapEvent
import app.analytics.model.AnalyticsScreen
import app.analytics.model.BannerType
import app.analytics.model.ButtonAction
import app.coroutines.exceptionHandler
import app.healthconnect2.AppPermissionChecker
import app.healthconnect2.HealthConnectAvailability
import app.healthconnect2.HealthConnectPermissions
import app.streak.flows.ActivityStreakFlowProvider
import app.streak.flows.TodayPointsProvider
import analytics.core.EventDispatcher
import analytics.events.ElementViewEvent
import feature.home.WhatsNewView
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import streakcard.ActivityStreakCardUiState
import streakcard.ActivityStreakUiMapper

/**
 * Presentation layer for the activity-streak card on the Home screen.
 *
 * Rendering decisions live in [ActivityStreakUiMapper]; this class wires the
 * mapper to the two domain flows and the navigation callbacks.
 */
class ActivityStreakViewModel(
    observeTodayActivityScoreUseCase: TodayPointsProvider,
    observeActivityStreakUseCase: ActivityStreakFlowProvider,
    private val mapper: ActivityStreakUiMapper,
    private val availabilityManager: HealthConnectAvailability,
    private val permissionManager: AppPermissionChecker,
    private val healthPermissionManager: HealthConnectPermissions,
    private val homeCallbacks: WhatsNewView,
    private val analytics: EventDispatcher,
) : ViewModel() {

    private val mutableState = MutableStateFlow(ActivityStreakCardUiState())
    val uiState = mutableState.asStateFlow()

    /**
     * Each collector passes the current state to the mapper, so progress and streak updates build
     * on each other instead of replacing the state. viewModelScope uses a SupervisorJob, so a
     * failing flow stops only its own collector and goes to exceptionHandler.
     */
    init {
        observeTodayActivityScoreUseCase.observeTodayPoints()
            .onEach { score ->
                mutableState.update { mapper.withProgress(it, score.toInt()) }
            }
            .launchIn(viewModelScope + exceptionHandler)

        observeActivityStreakUseCase.observeStreak()
            .onEach { activityStreak ->
                mutableState.update {
                    // update may rerun this lambda if the state changed in between, so the
                    // availability and permission checks can run more than once per emission.
                    mapper.withHealthStatus(
                        state = it,
                        streak = activityStreak.streak,
                        showConnectButton = availabilityManager.isSupported,
                        isHealthConnected = isHealthPermissionGranted(),
                    )
                }
            }
            .launchIn(viewModelScope + exceptionHandler)
    }

    /**
     * On Android 14+ the app-level permission checks must pass as well;
     * on earlier SDKs only the Health Connect permissions are checked.
     */
    private suspend fun isHealthPermissionGranted(): Boolean {
        val hcGranted = healthPermissionManager.hasAllRequiredPermissions()
        // Below Android 14 the app-level checks are skipped.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) return hcGranted
        // Short-circuits: when Health Connect permissions are missing, the app-level checks are
        // never called.
        return hcGranted &&
            permissionManager.hasActivityRecognitionPermission() &&
            permissionManager.canScheduleExactAlarms2()
    }

    /** Reports an analytics event when the Health Connect permissions are missing. */
    private suspend fun reportMissingHealthConnect() {
        // Only the Health Connect permissions are checked here, so on Android 14+ no event is sent
        // when just the app-level permissions are missing.
        if (!healthPermissionManager.hasAllRequiredPermissions()) {
            analytics.dispatch(
                ElementViewEvent(
                    screen = AnalyticsScreen.PROGRAM_TAB,
                    element = BannerType.STREAK_NO_HEALTH_CONNECT,
                ),
            )
        }
    }

    /** Invoked when the user taps anywhere on the card. */
    fun onStreaksCardClicked() {
        analytics.dispatch(
            ButtonTapEvent(
                screen = AnalyticsScreen.PROGRAM_TAB,
                button = ButtonAction.STREAKS_CARD,
            ),
        )
        homeCallbacks.openHistory()
    }

    /** Invoked when the Health Connect "Connect" call-to-action inside the card is tapped. */
    fun onConnectHealthClicked() {
        analytics.dispatch(
            ButtonTapEvent(
                screen = AnalyticsScreen.PROGRAM_TAB,
                button = ButtonAction.CONNECT_HEALTH,
                bannerType = BannerType.STREAK_NO_HEALTH_CONNECT,
            ),
        )
        homeCallbacks.openPaywall()
    }

    /**
     * Re-checks the Health Connect state and reports missing permissions
     * when the screen returns to the foreground.
     */
    fun onScreenResumed() {
        viewModelScope.launch(exceptionHandler) {
            // Keeps the last known streak and refreshes only the health fields. Like the
            // collector, this lambda may rerun on contention.
            mutableState.update { current ->
                mapper.withHealthStatus(
                    state = current,
                    streak = current.streak,
                    showConnectButton = availabilityManager.isSupported,
                    isHealthConnected = isHealthPermissionGranted(),
                )
            }
            // Runs after the state update, once per resume.
            reportMissingHealthConnect()
        }
    }
}
