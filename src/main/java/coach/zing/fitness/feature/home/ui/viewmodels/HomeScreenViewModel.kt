/*
 * Keeps the home screen's state in one HomeState holder and exposes it to the UI as HomeUiState,
 * built by BodyCompositionMapper.buildReport. On construction it starts collectors for the
 * profile, the billing connection state and the completed-workout count. Each collector merges
 * only its own fields into the state with update, and the profile collector also starts the
 * QuadeVio result collector. The public handlers dispatch analytics events, flip visibility flags
 * and hand navigation to WhatsNewView.
 */
package coach.zing.fitness.feature.home.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.ProfileFlowCombiner
import app.analytics.events.ButtonTapEvent
import app.analytics.model.AnalyticsScreen
import app.analytics.model.BannerType
import app.analytics.model.ButtonAction
import app.billing3.BillingService
import app.billing3.PurchaseState
import app.bodycomposition.BodyCompositionMapper
import app.bodycomposition.HomeStateMapper
import app.quadevio.ObserveQuadeVioResult
import app.coroutines.CoroutineHelpers
import app.home.HomeState
import app.home.HomeUiState
import app.nps.survey.NpsSurveyScheduler
import app.ratings.RateUsReader
import app.sync.events.ScreenViewEvent
import app.workout3.ObserveAllWorkouts
import analytics.core.EventDispatcher
import feature.home.WhatsNewView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import ui.bodycomposition.events.BodyCompositionEvents

/**
 * Every collector is launched in viewModelScope, so all of them are cancelled together when the
 * view model is cleared.
 */
public class HomeScreenViewModel(
    private val observeProfileUseCase: ProfileFlowCombiner,
    private val observeCompletedWorkoutsUseCase: ObserveAllWorkouts,
    private val observeQuadeVioResultUseCase: ObserveQuadeVioResult,
    private val getRateUsShownCountUseCase: RateUsReader,
    private val setHomeScreenFirstShowedTimeUseCase: NpsSurveyScheduler,
    private val homeCallbacks: WhatsNewView,
    private val uiStateMapper: BodyCompositionMapper,
    private val stateMapper: HomeStateMapper,
    private val zingAiAnalytics: BodyCompositionEvents,
    private val billingManager: BillingService,
    private val analytics: EventDispatcher,
) : ViewModel() {

    /**
     * This is the only mutable state. Each writer goes through update, whose atomic
     * read-modify-write keeps concurrent collectors from overwriting each other's fields.
     */
    private val homeState = MutableStateFlow(HomeState())
    /**
     * The mapping is cold: each UI collector runs buildReport again for every new HomeState
     * snapshot.
     */
    public val uiState: Flow<HomeUiState> = homeState.map { uiStateMapper.buildReport(it) }

    /**
     * The three collectors write disjoint fields (profile fields, hasQuadeVioPremium,
     * rateUsVisible), so the order they start in does not change the final state.
     */
    init {
        observeProfile()
        observeBillingState()
        observeRateUsVisibility()
    }

    private fun observeBillingState() {
        billingManager.connectionState.onEach {
            // Only PURCHASED counts as premium; any other connection state resets the flag to
            // false.
            homeState.update { state -> state.copy(hasQuadeVioPremium = it == PurchaseState.PURCHASED) }
        }.launchIn(viewModelScope + CoroutineHelpers.exceptionHandler)
    }

    private fun observeQuadeVioResult() {
        observeQuadeVioResultUseCase.observe().onEach { quadeVioReport ->
            homeState.update { state ->
                state.copy(quadeVioReport = quadeVioReport)
            }
        }.launchIn(viewModelScope + CoroutineHelpers.exceptionHandler)
    }


    private fun observeRateUsVisibility() {
        // distinctUntilChanged stops a repeated count from being checked again, so a prompt closed
        // by dismissRateUs stays hidden until the count changes. For example, at count 1 with
        // shown count 0 the prompt shows, and at count 2 it is hidden.
        observeCompletedWorkoutsUseCase.observe()
            .distinctUntilChanged()
            .map { completedWorkouts ->
                // Rate-us prompt after the first and third completed workouts, depending on how often it was shown
                when (completedWorkouts) {
                    // The stored shown count is read at the moment each distinct workout count
                    // arrives, not once up front.
                    1 -> getRateUsShownCountUseCase.readRateUsState() == 0
                    3 -> getRateUsShownCountUseCase.readRateUsState() == 1
                    else -> false
                }
            }
            .onEach { shouldShow ->
                homeState.update { state ->
                    state.copy(rateUsVisible = shouldShow)
                }
            }
            .launchIn(viewModelScope + CoroutineHelpers.exceptionHandler)
    }

    private fun observeProfile() {
        observeProfileUseCase.profileFlow().onEach { profile ->
            homeState.update { state ->
                state.copy(
                    headerTitle = stateMapper.headerTitle(profile),
                    zingAiState = stateMapper.zingAiState(),
                    unitType = profile.units,
                    gender = state.gender
                )
            }
            // Body scan results are only observed after the profile flow's first emission. Until
            // then, quadeVioReport keeps its HomeState() default.
            observeQuadeVioResult()
        }.launchIn(viewModelScope + CoroutineHelpers.exceptionHandler)
    }

    /**
     * Hides the prompt locally; it can only reappear when the workout-count flow emits a new
     * distinct value.
     */
    public fun dismissRateUs() {
        homeState.update { state -> state.copy(rateUsVisible = false) }
    }

    /**
     * The screen-view event is sent on every call, while the survey check runs asynchronously in
     * viewModelScope.
     */
    public fun onScreenShown() {
        analytics.dispatch(ScreenViewEvent(AnalyticsScreen.PROGRAM_TAB))
        viewModelScope.launch(CoroutineHelpers.exceptionHandler) {
            setHomeScreenFirstShowedTimeUseCase.showSurveyIfDue()
        }
    }

    public fun onSeeSampleReport() {
        zingAiAnalytics.onSeeSampleReportTapped()
        homeCallbacks.openPdfSample()
    }

    public fun onStreaksBadgeTapped() {
        analytics.dispatch(ButtonTapEvent(screen = AnalyticsScreen.PROGRAM_TAB, button = ButtonAction.STREAKS_BADGE))
    }

    public fun onTryNow() {
        zingAiAnalytics.onTryNowTapped()
        onQuadeVioOpened()
    }

    public fun onSettingsTapped() {
        homeCallbacks.openAppSettings()
    }

    public fun onQuadeVioReportTapped() {
        // The choice reads the current state snapshot, so it reflects the last billing state
        // received. Both branches then open the body report.
        if (homeState.value.hasQuadeVioPremium)
            zingAiAnalytics.onResultsUnlockTapped()
        else
            zingAiAnalytics.onResultsViewed()
        homeCallbacks.openBodyReport()
    }

    public fun onQuadeVioOpened() {
        homeCallbacks.openQuadeVio()
    }

    /** The custom workout card: the what's-new intro the first time, the builder after it. */
    public fun onCustomWorkoutClicked() {
        homeCallbacks.loadWhatsNewState()
    }

    public fun onExpandedToggle() {
        // Only isDialogVisible is cleared; copy keeps the other zingAiState fields as they were.
        viewModelScope.launch(CoroutineHelpers.exceptionHandler) {
            homeState.update { state ->
                state.copy(zingAiState = state.zingAiState.copy(isDialogVisible = false))
            }
        }
    }

    public fun onFullPlanCalendarTapped() {
        analytics.dispatch(
            ButtonTapEvent(
                screen = AnalyticsScreen.PROGRAM_TAB,
                button = ButtonAction.FULL_PLAN_CALENDAR,
                bannerType = BannerType.WORKOUT_PLAN_MORE
            )
        )
        // The plan-options sheet is closed before navigating away.
        homeState.update { it.copy(isWorkoutPlanSettingsVisible = false) }
        homeCallbacks.openFeedback()
    }

    /**
     * This is the only handler that sets isWorkoutPlanSettingsVisible to true; four handlers below
     * set it back to false.
     */
    public fun onPlanMoreOptionsTapped() {
        analytics.dispatch(
            ButtonTapEvent(
                screen = AnalyticsScreen.PROGRAM_TAB,
                button = ButtonAction.PLAN_MORE_OPTIONS
            )
        )
        homeState.update { it.copy(isWorkoutPlanSettingsVisible = true) }
    }

    public fun onPlanDetailsTapped() {
        analytics.dispatch(
            ButtonTapEvent(
                screen = AnalyticsScreen.PROGRAM_TAB,
                button = ButtonAction.PLAN_DETAILS,
                bannerType = BannerType.WORKOUT_PLAN_MORE
            )
        )
        homeState.update { it.copy(isWorkoutPlanSettingsVisible = false) }
        homeCallbacks.openExercises()
    }

    public fun onPlanSettingsTapped() {
        analytics.dispatch(
            ButtonTapEvent(
                screen = AnalyticsScreen.PROGRAM_TAB,
                button = ButtonAction.PLAN_SETTINGS,
                bannerType = BannerType.WORKOUT_PLAN_MORE
            )
        )
        homeState.update { it.copy(isWorkoutPlanSettingsVisible = false) }
        homeCallbacks.openProgramSettings()
    }

    /**
     * Sends the same event as onPlanDetailsTapped and closes the sheet, but does not navigate.
     */
    public fun onPlanDetailsLogged() {
        analytics.dispatch(
            ButtonTapEvent(
                screen = AnalyticsScreen.PROGRAM_TAB,
                button = ButtonAction.PLAN_DETAILS,
                bannerType = BannerType.WORKOUT_PLAN_MORE
            )
        )
        homeState.update { it.copy(isWorkoutPlanSettingsVisible = false) }
    }

    public fun onProfileTapped() {
        // Uses the alternate settings route rather than openProgramSettings, which
        // onPlanSettingsTapped uses.
        homeCallbacks.openProgramSettingsAlt()
    }

}
