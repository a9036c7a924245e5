/*
 * Reads the required start screen from the saved navigation arguments and exposes it as a
 * read-only StateFlow. On creation it saves a text length chosen from that screen in a background
 * coroutine, and it sets the progress calculator's total step count at once. After that, the
 * public methods only forward to the onboarding callbacks and the progress calculator.
 */
package coach.zing.fitness.feature.onboarding

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutines.CoroutineHelpers
import app.navigation.Navigator
import app.onboarding.ProgressCalculator
import app.onboarding.OnboardingCallbacks
import app.onboarding.data.OnboardingDataAccess
import app.text.TextLength
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import onboarding.route.OnboardingWebScreen.StartScreen
import kotlin.coroutines.EmptyCoroutineContext

/**
 * ViewModel for the onboarding host screen.
 * Holds the screen onboarding starts with and sets up the progress steps for it.
 */
class OnboardingHostViewModel(
    val navigator: Navigator,
    private val onboardingRepository: OnboardingDataAccess,
    private val onboardingProgressCalculator: ProgressCalculator,
    private val onboardingCallbacks: OnboardingCallbacks,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    private val mutablePlan: MutableStateFlow<StartScreen>
    val plan: StateFlow<StartScreen>

    init {
        // requireNotNull throws IllegalArgumentException when "start_screen" is absent, so this
        // screen cannot be built without that argument.
        val start = requireNotNull(savedStateHandle.get<String>("start_screen"))
        mutablePlan = MutableStateFlow(StartScreen.fromKey(start))
        plan = mutablePlan.asStateFlow()

        // The when has no else branch, so a new StartScreen value needs its own branch here.
        // Failures go to the shared exception handler and do not reach init.
        viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            onboardingRepository.saveOnboardingState(
                when (mutablePlan.value) {
                    StartScreen.PREMIUM -> TextLength.SHORT
                    StartScreen.ORGANIC -> TextLength.LONG
                    StartScreen.ENTER_NAME -> TextLength.SHORT
                },
            )
        }

        // This runs in the same pass as init and does not wait for the save above. PREMIUM gives
        // 12 steps, while ORGANIC and ENTER_NAME both give 29.
        onboardingProgressCalculator.setTotalSteps(
            if (mutablePlan.value == StartScreen.PREMIUM) {
                12
            } else {
                29
            },
        )
    }

    fun finishOnboarding() {
        onboardingCallbacks.goBack()
    }

    /**
     * The step is passed on unchecked, so any range limits are left to the calculator.
     */
    fun updateProgress(step: Int) {
        onboardingProgressCalculator.setCurrentStep(step)
    }
}
