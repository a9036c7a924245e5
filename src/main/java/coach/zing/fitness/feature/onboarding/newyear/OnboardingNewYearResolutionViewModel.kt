package coach.zing.fitness.feature.onboarding.newyear

import analytics.core.EventDispatcher
import analytics.events.OnboardingScreenResult
import analytics.events.OnboardingScreenView
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.ProfileFlowCombiner
import app.analytics.model.AnalyticsScreen
import app.analytics.model.OnboardingOption
import app.coroutines.CoroutineHelpers
import app.goals.OnboardingNewYearResolutionUiState
import app.navigation.Navigator
import app.onboarding.OnboardingCallbacks
import app.onboarding.ProgressCalculator
import app.onboarding4.NewYearResolution.OnboardingSource
import app.onboarding4.PersonalizeExperienceStep
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import onboarding.route.premium
import settings.ui.FitnessGoalMapper

/**
 * The New-Year resolution: the user commits to their goal for the year. Inside the onboarding
 * (organic or premium source) both answers go on to the next step on the onboarding navigator;
 * opened from Home it is a top-level screen, so it closes through the app (OnboardingCallbacks).
 */
class OnboardingNewYearResolutionViewModel(
    savedStateHandle: SavedStateHandle,
    progressCalculator: ProgressCalculator,
    observeProfileUseCase: ProfileFlowCombiner,
    private val goalMapper: FitnessGoalMapper,
    private val analytics: EventDispatcher,
    private val onboardingCallbacks: OnboardingCallbacks,
    private val navigator: Navigator,
) : ViewModel() {

    /** The "source" argument of the route; a missing one counts as the organic onboarding. */
    private val source = OnboardingSource.fromKey(savedStateHandle.get<String>("source").orEmpty())

    private val mutableState = MutableStateFlow(
        OnboardingNewYearResolutionUiState(
            progress = progressCalculator.calculate(),
            goal = "",
            source = source,
        ),
    )
    val uiState: StateFlow<OnboardingNewYearResolutionUiState> = mutableState.asStateFlow()

    init {
        // The resolution names the profile's goal, following it while the screen is open.
        val goals = observeProfileUseCase.profileFlow()
            .onEach { profile -> mutableState.update { it.copy(goal = goalMapper.getGoalLabel(profile.primaryGoal)) } }
        viewModelScope.launch(CoroutineHelpers.exceptionHandler) {
            goals.collect { }
        }
    }

    fun onResume() {
        analytics.dispatch(OnboardingScreenView(AnalyticsScreen.NEW_YEAR_RESOLUTION_COMMITMENT))
    }

    fun onBackClicked() {
        if (source == OnboardingSource.HOME) onboardingCallbacks.goBack() else navigator.back()
    }

    fun onAcceptClicked() {
        trackResult(OnboardingOption.COMMIT)
        leave()
    }

    fun onSkipClicked() {
        trackResult(OnboardingOption.SKIP)
        leave()
    }

    private fun trackResult(option: OnboardingOption) {
        analytics.dispatch(
            OnboardingScreenResult(
                screen = AnalyticsScreen.NEW_YEAR_RESOLUTION_COMMITMENT,
                screenResults = listOf(option),
            ),
        )
    }

    /** Organic goes on to the consent step, premium to the membership step; Home returns. */
    private fun leave() {
        when (source) {
            OnboardingSource.ORGANIC_ONBOARDING -> navigator.navigate(PersonalizeExperienceStep.INSTANCE)
            OnboardingSource.PREMIUM_ONBOARDING -> navigator.navigate(premium)
            OnboardingSource.HOME -> onboardingCallbacks.goBack()
        }
    }
}
