/*
 * Backs an onboarding screen whose views and continue taps are reported to analytics as the
 * ZING_SAFETY screen. On creation it reads the profile flow once and publishes only the user's
 * gender through a read-only state flow, which UI code can observe while it waits. Back and
 * continue go straight to the navigator, and continue always leads to the body areas step.
 */
package coach.zing.fitness.feature.onboarding.organic

import analytics.core.EventDispatcher
import analytics.events.OnboardingScreenResult
import analytics.events.OnboardingScreenView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.ProfileFetcher
import app.account.ProfileFlowCombiner
import app.analytics.model.AnalyticsScreen
import app.analytics.model.OnboardingOption
import app.coroutines.CoroutineHelpers
import app.fitness.Gender
import app.navigation.Navigator
import app.onboarding4.BodyAreasStep
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logging.Logger

data class LiveViewViewModel(
    private val getProfileUseCase: ProfileFetcher,
    private val observeProfileUpdatesUseCase: ProfileFlowCombiner,
    private val analytics: EventDispatcher,
    private val navigator: Navigator,
) : ViewModel() {

    /**
     * Holds null until the first profile emission arrives, and stays null if the flow never emits
     * or the collection fails inside the exception handler.
     */
    private val _profile: MutableStateFlow<Gender?> = MutableStateFlow(null)
    val profile: StateFlow<Gender?> = _profile.asStateFlow()

    init {
        viewModelScope.launch(CoroutineHelpers.exceptionHandler) {
            // Only the first emission is taken, so profile stays null until the profile as it
            // stands arrives.
            observeProfileUpdatesUseCase.profileFlow()
                .take(1)
                .onEach { profile ->
                    Logger.tag("TEST").log("profile: $profile")
                    // Only the gender is kept from the profile; the rest of the object is dropped.
                    _profile.value = profile.gender
                }
                .collect()
        }
    }

    fun onBack() {
        navigator.back()
    }

    /**
     * The result event is dispatched before navigating, so it is recorded under this screen rather
     * than the next one.
     */
    fun onContinue() {
        analytics.dispatch(
            OnboardingScreenResult(
                screen = AnalyticsScreen.ZING_SAFETY,
                screenResults = listOf(OnboardingOption.CONTINUE),
            )
        )
        navigator.navigate(BodyAreasStep.INSTANCE)
    }

    /**
     * Reports only the view event; UI code is expected to call this when the screen is shown.
     */
    fun trackSafetyView() {
        analytics.dispatch(
            OnboardingScreenView(
                screen = AnalyticsScreen.ZING_SAFETY,
            )
        )
    }
}
