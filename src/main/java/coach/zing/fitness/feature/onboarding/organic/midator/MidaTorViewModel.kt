/*
 * Builds the program-ready screen's UI state from the first emitted profile, combined with the
 * cooldown flag and onboarding data, and publishes it through a StateFlow for the UI. Construction
 * also starts account creation on the app-wide scope, retrying every ten seconds after a failure.
 * finishOnboarding records completion in analytics, saves the onboarding-completed flag, then
 * hands off to the coordinator. onContinue only navigates back.
 */
package coach.zing.fitness.feature.onboarding.organic.midator

import app.account.ProfileFlowCombiner
import app.account.ProfileUpdater
import analytics.core.EventDispatcher
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth3.AccountCreator
import app.challenge.CooldownChecker
import app.coroutines.ScopeProvider
import app.coroutines.exceptionHandler
import app.sync.events.OnboardingCompletedEvent
import app.fitness.ProfileUpdate
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import app.loader.OnboardingDataLoader
import logging.Logger
import app.navigation.Navigator
import onboarding.OnboardingCoordinator
import zenrania.WorkoutPlanMapper
import app.analytics.model.AnalyticsScreen
import app.ui.state.MidaTorUiState
import analytics.events.OnboardingScreenView

class MidaTorViewModel(
    observeProfileUseCase: ProfileFlowCombiner,
    private val isChallengeActiveUseCase: CooldownChecker,
    private val getOnboardingProfileParamsUseCase: OnboardingDataLoader,
    private val completeOnboardingUseCase: OnboardingCoordinator,
    private val saveProfileUpdatesUseCase: ProfileUpdater,
    private val authClient: AccountCreator,
    private val mapper: WorkoutPlanMapper,
    private val analytics: EventDispatcher,
    appCoroutineScope: ScopeProvider,
    private val navigator: Navigator
) : ViewModel() {

    /**
     * Holds a default MidaTorUiState until the plan is built; state exposes it read-only.
     */
    private val mutableState = MutableStateFlow(MidaTorUiState())
    val state = mutableState.asStateFlow()

    init {
        // take(1) maps only the first profile, so later profile changes do not rebuild the state.
        val programStateFlow = observeProfileUseCase
            .profileFlow()
            .take(1)
            .map {
                val cooldownActive = isChallengeActiveUseCase.isCooldownActive()
                val onboardingData = getOnboardingProfileParamsUseCase.buildOnboardingData(it)
                mapper.buildPlan(
                    profile = it,
                    nyJourneyEnabled = cooldownActive,
                    params = onboardingData
                )
            }.onEach {
                mutableState.emit(it)
            }

        // The flow is cold, so this empty collect is what runs the map and onEach steps. It is
        // cancelled along with viewModelScope.
        viewModelScope.launch(exceptionHandler + EmptyCoroutineContext) {
            programStateFlow.collect { }
        }

        // Launched on appCoroutineScope instead of viewModelScope, so leaving the screen does not
        // cancel account creation.
        appCoroutineScope.launch(exceptionHandler + EmptyCoroutineContext) {
            createAccount()
        }
    }

    fun onContinue() {
        navigator.back()
    }

    fun finishOnboarding() {
        // These steps run in order in one coroutine; finish() is reached only if dispatch and
        // updateProfile return without throwing.
        viewModelScope.launch(exceptionHandler + EmptyCoroutineContext) {
            analytics.dispatch(OnboardingCompletedEvent())
            saveProfileUpdatesUseCase.updateProfile(ProfileUpdate(onboardingCompleted = true))
            completeOnboardingUseCase.finish()
        }
    }

    fun trackScreenShown() {
        analytics.dispatch(OnboardingScreenView(AnalyticsScreen.PROGRAM_READY))
    }

    // Retries while the coroutine is active; once inactive, makes one last unguarded attempt.
    private suspend fun createAccount() {
        // Ten seconds are spent waiting after each failed attempt before the next one.
        val retryDelayMs = 10000L
        while (coroutineContext.isActive) {
            try {
                authClient.createAccountFlow()
                // A successful call returns here, so the extra call after the loop is skipped.
                return
            } catch (e: Throwable) {
                Logger.log("Got exception while executing block: $e. We will try again in $retryDelayMs ms")
                delay(retryDelayMs)
            }
        }
        authClient.createAccountFlow()
    }
}
