/*
 * Shows the add-cardio onboarding step. The gender from the first profile emission is held in
 * uiState, and the choice buttons record analytics and move on. Yes and no each dispatch a result
 * event naming their option, then both navigate to the same goal graph step. The answer is
 * recorded only in analytics and is not saved to the profile. The info action dispatches a screen
 * view event and does not navigate.
 */
package coach.zing.fitness.feature.onboarding.organic

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.core.EventDispatcher
import analytics.events.OnboardingScreenResult
import analytics.events.OnboardingScreenView
import app.account.ProfileFlowCombiner
import app.analytics.model.AnalyticsScreen
import app.analytics.model.OnboardingOption
import app.coroutines.CoroutineHelpers
import app.fitness.Gender
import app.navigation.Navigator
import app.onboarding4.GoalGraphStep
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlin.coroutines.EmptyCoroutineContext

class AddCardioViewModel(
    observeProfileUpdatesUseCase: ProfileFlowCombiner,
    private val analytics: EventDispatcher,
    private val navigator: Navigator
) : ViewModel() {
    /**
     * Null means no profile has emitted yet; only the init block writes it.
     */
    private val mutableState = MutableStateFlow<Gender?>(null)
    val uiState: StateFlow<Gender?> = mutableState.asStateFlow()

    init {
        // Only the first profile emission is taken, so uiState stays null until the profile emits
        // and then holds the gender of the profile as the step opens.
        val profileUpdates = observeProfileUpdatesUseCase.profileFlow()
            .take(1)
            .onEach { profile ->
                mutableState.update { profile.gender }
            }
        // Failures from the profile flow go to the shared exception handler; adding
        // EmptyCoroutineContext leaves the context unchanged.
        viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            // The empty collector only drives the flow, and onEach does the work. It ends after
            // the first profile.
            profileUpdates.collect { }
        }
    }

    fun navigateBack() {
        navigator.back()
    }

    fun onInfoClicked() {
        analytics.dispatch(
            OnboardingScreenView(AnalyticsScreen.ADD_CARDIO),
        )
    }

    fun onYesClicked() {
        analytics.dispatch(
            OnboardingScreenResult(
                screen = AnalyticsScreen.ADD_CARDIO,
                screenResults = listOf(OnboardingOption.YES),
            ),
        )
        // Same destination as onNoClicked; only the option in the dispatched event differs.
        navigateForward()
    }

    fun onNoClicked() {
        analytics.dispatch(
            OnboardingScreenResult(
                screen = AnalyticsScreen.ADD_CARDIO,
                screenResults = listOf(OnboardingOption.NO),
            ),
        )
        navigateForward()
    }

    private fun navigateForward() {
        navigator.navigate(GoalGraphStep.INSTANCE)
    }
}
