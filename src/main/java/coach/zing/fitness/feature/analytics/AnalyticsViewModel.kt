/*
 * Backs an analytics tab screen through two read-only state flows, one holding the premium status
 * and one holding the ElmeVo muscle map with its summary numbers. Premium status comes from the
 * billing service's purchase state, which is collected from construction for the view model's
 * whole lifetime. The muscle data is loaded each time onScreenShown runs: a default map with
 * isLoading true is shown first and is then replaced by the loaded values. Each click handler
 * dispatches a button-tap event for the analytics tab, and three of them also call a method on the
 * listener.
 */
package coach.zing.fitness.feature.analytics

import app.account.ProfileFetcher
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing3.BillingService
import app.billing3.PurchaseState
import app.analytics.events.ButtonTapEvent
import analytics.screen.AnalyticsListener
import app.coroutines.exceptionHandler
import app.analytics.model.AnalyticsScreen
import app.analytics.model.ButtonAction
import app.elmevo.MuscleFreshnessLoader
import app.muscle.MuscleLoad
import app.fitness.Gender
import app.muscle.recovery.AnalyticsState
import app.muscle.recovery.MuscleLoadHolder
import app.muscle.recovery.ElmeVoState
import app.muscle.recovery.AnalyticsPremium
import app.sync.events.ScreenViewEvent
import analytics.core.EventDispatcher
import app.workout3.MuscleMapUseCase
import app.workout3.ResultByIdUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import kotlin.coroutines.EmptyCoroutineContext

class AnalyticsViewModel(
    private val loadMuscleFreshnessUseCase: MuscleFreshnessLoader,
    private val createMuscleLoadVectorUseCase: MuscleMapUseCase,
    private val getPreviousWorkoutResultUseCase: ResultByIdUseCase,
    private val getProfileUseCase: ProfileFetcher,
    private val callbacks: AnalyticsListener,
    private val muscleLoadSavedState: MuscleLoadHolder,
    private val billingManager: BillingService,
    private val analytics: EventDispatcher,
) : ViewModel() {

    /**
     * Premium stays UNKNOWN until the billing flow emits its first state.
     */
    private val _analyticsState = MutableStateFlow(AnalyticsState(premium = AnalyticsPremium.UNKNOWN))
    private val _elmeVoState = MutableStateFlow(ElmeVoState())

    val elmeVoState = _elmeVoState.asStateFlow()
    val analyticsState = _analyticsState.asStateFlow()


    /**
     * Collection starts here, so premium updates arrive even before the screen calls any method.
     */
    init {
        observePremiumState()
    }

    /**
     * Each call launches its own coroutine, so repeated calls can overlap; whichever finishes last
     * sets the final state.
     */
    private fun loadElmeVo() {
        viewModelScope.launch(exceptionHandler + EmptyCoroutineContext) {
            // A null profile makes both map builds below fall back to Gender.MALE.
            val profile = getProfileUseCase.getCurrentProfile()

            // Show the default map while the real muscle load is being fetched
            _elmeVoState.update { current ->
                current.copy(
                    muscleData = createMuscleLoadVectorUseCase.getMuscleMap(profile?.gender ?: Gender.MALE, MuscleLoad.default),
                    freshMusclesCount = 0,
                    daysSinceLastWorkout = -1,
                    isLoading = true
                )
            }

            // The load result is written to the shared holder before the state is published, so
            // the holder is already set once isLoading turns false.
            val muscleLoad = loadMuscleFreshnessUseCase.loadMuscleFreshness()
            muscleLoadSavedState.muscleLoad = muscleLoad

            _elmeVoState.update { current ->
                current.copy(
                    muscleData = createMuscleLoadVectorUseCase.getMuscleMap(profile?.gender ?: Gender.MALE, muscleLoad),
                    freshMusclesCount = muscleLoad.countActive(),
                    daysSinceLastWorkout = getPreviousWorkoutResultUseCase.getResult(resultId = 0)?.settings?.endTime?.let {
                        // Counts whole days, truncated, from the result's end time to now, so an
                        // end time 2 days 23 hours ago gives 2. A missing result, settings or end
                        // time gives -1, the same value as the loading placeholder.
                        ChronoUnit.DAYS.between(it, LocalDateTime.now())
                    }?.toInt() ?: -1,
                    isLoading = false
                )
            }
        }
    }

    private fun observePremiumState() {
        // onEach only maps each purchase state onto the analytics state; nothing runs until the
        // flow is collected below.
        val premiumFlow = this.billingManager.purchaseState.onEach { state ->
            val premiumStatus = when (state) {
                PurchaseState.PURCHASED -> AnalyticsPremium.AVAILABLE
                PurchaseState.NOT_PURCHASED -> AnalyticsPremium.NOT_AVAILABLE
                PurchaseState.UNKNOWN -> AnalyticsPremium.UNKNOWN
            }
            _analyticsState.update {
                it.copy(
                    premium = premiumStatus
                )
            }
        }

        // Collecting keeps the onEach updates running for the lifetime of the view model
        viewModelScope.launch(exceptionHandler + EmptyCoroutineContext) {
            // The empty collector exists only to drive the onEach side effects.
            premiumFlow.collect { }
        }
    }

    fun onElmeVoClick() {
        analytics.dispatch(
            ButtonTapEvent(
                screen = AnalyticsScreen.ANALYTICS_TAB,
                button = ButtonAction.MUSLE_RECOVERY_CARD,
            )
        )
        callbacks.onReset()
    }

    fun onUnlockPremiumClick() {
        analytics.dispatch(
            ButtonTapEvent(
                screen = AnalyticsScreen.ANALYTICS_TAB,
                button = ButtonAction.UNLOCK_PREMIUM,
            )
        )
        callbacks.onPause()
    }

    /**
     * Unlike the other click handlers, this one only records the tap and makes no listener call.
     */
    fun onSubscriptionIconClick() {
        analytics.dispatch(
            ButtonTapEvent(
                screen = AnalyticsScreen.ANALYTICS_TAB,
                button = ButtonAction.SUBSCRIPTION_ICON,
            )
        )
    }

    /**
     * The view event is sent before loading starts, and every showing triggers a full reload with
     * the loading placeholder.
     */
    fun onScreenShown() {
        analytics.dispatch(
            ScreenViewEvent(screen = AnalyticsScreen.ANALYTICS_TAB)
        )
        loadElmeVo()
    }

    fun onSettingsClick() {
        analytics.dispatch(
            ButtonTapEvent(
                screen = AnalyticsScreen.ANALYTICS_TAB,
                button = ButtonAction.SETTINGS,
            )
        )
        callbacks.onStop()
    }
}
