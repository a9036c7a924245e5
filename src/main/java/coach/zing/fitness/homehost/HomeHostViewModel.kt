/*
 * Holds the home screen's host state: which bottom tab is active and whether the
 * notification-permission overlay or request should show. On creation it starts the initializer,
 * mirrors the active tab into the saved state, decides whether the overlay should show, and queues
 * two spotlights. Tab changes arrive by route or by index, and selecting the analytics tab logs a
 * button tap. Every notification-prompt callback stores a "don't ask again" preference and clears
 * both notification flags.
 */
package coach.zing.fitness.homehost

import analytics.core.EventDispatcher
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutines.CoroutineHelpers
import app.analytics.events.ButtonTapEvent
import app.homehost.ActiveItem
import app.homehost.HomeHostInitializer
import app.homehost.HomeHostState
import app.homehost.NavItem as HomeTab
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.analytics.model.AnalyticsScreen
import app.analytics.model.ButtonAction
import app.nps.survey.NpsSurveyEligibility
import permission.usecase.PermissionPromptUseCase
import permission.usecase.SavePreferenceUseCase
import app.prefs.TaskQueue
import app.spotlight.PlanDetailsSpotlight
import app.spotlight.WorkoutPlanSpotlight

internal class HomeHostViewModel(
    val spotlightQueue: TaskQueue,
    private val shouldAskNotificationPermissionUseCase: PermissionPromptUseCase,
    private val setShouldAskNotificationPermissionUseCase: SavePreferenceUseCase,
    private val homeHostInitializerInteractor: HomeHostInitializer,
    private val savedStateHandle: SavedStateHandle,
    private val analytics: EventDispatcher,
    private val canShowNpsSurveyUseCase: NpsSurveyEligibility,
    planDetailsSpotlight: PlanDetailsSpotlight,
    workoutPlanSpotlight: WorkoutPlanSpotlight,
) : ViewModel() {

    /**
     * The active tab is read back from the saved state under "stateKey", or a default ActiveItem
     * when nothing was saved, so the selected tab survives recreation.
     */
    private val stateFlow =
        MutableStateFlow(
            HomeHostState(
                activeItem = savedStateHandle["stateKey"] ?: ActiveItem(),
            ),
        )
    val uiState: StateFlow<HomeHostState> = stateFlow.asStateFlow()

    init {
        // Initialization is not awaited, so the steps below run without waiting for it, and its
        // failures go to the shared exception handler.
        viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            homeHostInitializerInteractor.initialize()
        }
        observeActiveItem()
        refreshNpsPrompt()
        spotlightQueue.enqueue(workoutPlanSpotlight, planDetailsSpotlight)
    }

    /** Mirrors every change of the active item into the saved state. */
    private fun observeActiveItem() {
        // The saved state is written on every emission, including the initial value and changes to
        // other fields; the empty collect only keeps this running for the lifetime of
        // viewModelScope.
        val flow = stateFlow.onEach { savedStateHandle["stateKey"] = it.activeItem }
        viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            flow.collect {}
        }
    }

    private fun refreshNpsPrompt() = viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
        // The overlay shows only when the permission prompt is wanted and no NPS survey can show.
        // For example, shouldAsk true and canShowSurvey true gives false, so the survey takes
        // priority.
        val shouldAsk = shouldAskNotificationPermissionUseCase.shouldRequestPermission()
        val canShowSurvey = canShowNpsSurveyUseCase.shouldShowSurvey()
        stateFlow.update {
            it.copy(
                showAskNotificationOverlay = shouldAsk && !canShowSurvey,
            )
        }
    }

    fun selectTabByRoute(activeRoute: String) {
        // A route that matches no item is ignored and leaves the state unchanged.
        val tab = uiState.value.items.find { it.routeName == activeRoute } ?: return
        selectTab(tab.ordinal)
    }

    fun selectTab(index: Int) = viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
        // Reselecting the current tab does nothing: no analytics event and no state update.
        if (index == stateFlow.value.activeItem.selectedIndex) {
            return@launch
        }
        // The index must be valid for HomeTab.entries; an out-of-range index throws inside the
        // coroutine and reaches the exception handler.
        if (HomeTab.entries[index] == HomeTab.ANALYTICS) {
            analytics.dispatch(
                ButtonTapEvent(
                    screen = AnalyticsScreen.PROGRAM_TAB,
                    button = ButtonAction.ANALYTICS_TAB,
                ),
            )
        }
        // The route name comes from the enum entry at index, not from the items list.
        stateFlow.update {
            it.copy(
                activeItem =
                ActiveItem(
                    selectedIndex = index,
                    routeName = HomeTab.entries[index].routeName,
                ),
            )
        }
    }

    /** Flags that the notification permission should be asked for. */
    fun markHomeTourSeen() {
        // Only sets the UI flag; nothing is persisted here.
        viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            stateFlow.update {
                it.copy(
                    askNotificationPermission = true,
                )
            }
        }
    }

    fun onNotificationPermissionRequested() {
        refreshNotificationPermission()
    }

    fun onNotificationPromptShown() {
        refreshNotificationPermission()
    }

    fun onNotificationPromptDismissed() {
        refreshNotificationPermission()
    }

    /** Stores that the permission should no longer be asked for and hides the related UI. */
    private fun refreshNotificationPermission() = viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
        // The preference is saved before the flags are cleared. refreshNpsPrompt runs only in
        // init, so the overlay stays hidden for the rest of this ViewModel's life.
        setShouldAskNotificationPermissionUseCase.save(false)
        stateFlow.update {
            it.copy(
                showAskNotificationOverlay = false,
                askNotificationPermission = false,
            )
        }
    }
}
