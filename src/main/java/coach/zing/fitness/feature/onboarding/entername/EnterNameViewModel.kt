/*
 * Backs the onboarding name-entry screen with two flows: one holds the typed name and whether Next
 * is enabled, the other holds onboarding progress calculated once. Each saveName call first
 * updates the name state, then persists the name to the profile. Continue reads the pending goal
 * and picks the next onboarding route from it.
 */
package coach.zing.fitness.feature.onboarding.entername

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.ProfileUpdater
import app.analytics.model.AnalyticsScreen
import app.analytics.model.OnboardingOption
import app.coroutines.exceptionHandler
import app.fitness.ProfileUpdate
import app.navigation.Navigator
import app.onboarding.OnboardingAnalytics
import app.onboarding.ProgressCalculator
import app.onboarding.data.OnboardingDataAccess
import app.onboarding4.ThreeStepsAssessmentStep
import app.text.TextLength
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import onboarding.entername.ui.EnterNameUiState
import onboarding.route.OnboardingAdjustingScreen
import kotlin.coroutines.EmptyCoroutineContext

class EnterNameViewModel(
    private val saveProfileUpdatesUseCase: ProfileUpdater,
    private val analytics: OnboardingAnalytics,
    private val onboardingRepository: OnboardingDataAccess,
    progressCalculator: ProgressCalculator,
    private val navigator: Navigator,
) : ViewModel() {

    private val mutableNameState = MutableStateFlow(EnterNameUiState())
    private val mutableProgressState = MutableStateFlow(progressCalculator.calculate())

    val nameState: StateFlow<EnterNameUiState> = mutableNameState.asStateFlow()
    val progressState = mutableProgressState.asStateFlow()

    fun onBackClicked() {
        navigator.back()
    }

    /**
     * Returns the launched Job so a caller can wait for or cancel the save. For example,
     * saveName("") sets isNextEnabled to false and still sends ProfileUpdate(name = ""), while
     * saveName("Al") enables Next.
     */
    fun saveName(name: String): Job = viewModelScope.launch(exceptionHandler + EmptyCoroutineContext) {
        // Retry until the update is applied on top of the latest state
        while (true) {
            val expectedState = mutableNameState.value

            val newState = expectedState.copy(
                name = name,
                isNextEnabled = name.isNotEmpty(),
            )

            // This fails when another update changed the state after it was read; the loop then
            // rereads and rebuilds from the newer value, keeping that value's other fields.
            val isUpdated = mutableNameState.compareAndSet(expectedState, newState)
            if (isUpdated) break
        }

        // The profile is persisted only after the state swap succeeds, so the UI shows the name
        // before the profile update completes.
        val profileUpdate = ProfileUpdate(name = name)
        saveProfileUpdatesUseCase.updateProfile(profileUpdate)
    }

    fun onContinueClicked() {
        analytics.trackScreenResult(AnalyticsScreen.USER_NAME, OnboardingOption.USER_NAME_ADD)
        viewModelScope.launch(exceptionHandler + EmptyCoroutineContext) {
            // SHORT goes to the adjusting screen with default arguments and LONG to the three-step
            // assessment; any other result leaves navigation unchanged, though the result above
            // has already been tracked.
            when (onboardingRepository.getPendingGoal()) {
                TextLength.SHORT -> navigator.navigate(OnboardingAdjustingScreen())
                TextLength.LONG -> navigator.navigate(ThreeStepsAssessmentStep.INSTANCE)
                else -> { /* no-op */
                }
            }
        }
    }

    fun trackScreenView() {
        analytics.trackScreenViewed(AnalyticsScreen.USER_NAME)
    }
}
