/*
 * Drives the onboarding step where the user picks a body type. On creation it takes the profile's
 * first emission, adds a progress value and publishes the mapped UI state through uiState. A
 * selection marks only that item as selected. It then starts a separate coroutine that dispatches
 * the answer as an analytics result and writes the matching profile body type. Meanwhile the
 * selecting coroutine saves the choice as organic onboarding data and navigates to the injuries
 * step. Back navigation and screen-view tracking are direct delegations.
 */
package coach.zing.fitness.feature.onboarding.organic

import analytics.core.EventDispatcher
import analytics.events.OnboardingScreenResult
import analytics.events.OnboardingScreenView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.ProfileFlowCombiner
import app.account.ProfileUpdater
import app.analytics.model.AnalyticsScreen
import app.analytics.model.OnboardingOption
import app.coroutines.CoroutineHelpers
import app.navigation.Navigator
import app.onboarding.ProgressCalculator
import app.onboarding.data.OnboardingDataAccess
import app.onboarding4.BodyTypeUiState
import app.onboarding4.BodyTypeUiStateMapper
import app.onboarding4.InjuriesStep
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext

class BodyTypeViewModel(
    private val mapper: BodyTypeUiStateMapper,
    private val navigator: Navigator,
    private val progressCalculator: ProgressCalculator,
    private val onboardingRepository: OnboardingDataAccess,
    private val saveProfileUpdatesUseCase: ProfileUpdater,
    private val analytics: EventDispatcher,
    observeProfileUseCase: ProfileFlowCombiner,
) : ViewModel() {
    /**
     * This default state is what uiState exposes until the profile flow first emits.
     */
    private val mutableState = MutableStateFlow(BodyTypeUiState())
    /**
     * Read-only view for the UI; only this class emits new states through mutableState.
     */
    val uiState = mutableState.asStateFlow()

    init {
        // Build the UI state from the first profile emission, the profile as the step opens
        val profileUpdates =
            observeProfileUseCase
                .profileFlow()
                .take(1)
                .onEach { profile ->
                    val progress = progressCalculator.calculate()
                    // Progress is calculated only here, alongside the first profile, so later
                    // profile changes never rebuild this state.
                    mutableState.emit(mapper.buildUiState(profile, progress))
                }
        viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            // The work happens in onEach; this collection ends after the first profile.
            profileUpdates.collect { }
        }
    }

    fun selectBodyTypeById(id: String) =
        viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            val currentState = mutableState.value
            val newItems =
                mutableState.value.items.map {
                    // Only the item whose id equals the argument becomes selected. For example,
                    // choosing the second of five items clears the other four, and an id that
                    // matches no item leaves all five unselected.
                    it.copy(isSelected = it.id == id)
                }
            mutableState.emit(currentState.copy(items = newItems))
            val selectedBodyType = BodyType.fromKey(id)
            // saveBodyType launches its own coroutine and returns at once, so the organic data
            // save and the navigation below do not wait for the analytics event or the profile
            // update.
            saveBodyType(selectedBodyType)
            onboardingRepository.saveOrganicData(source = selectedBodyType)
            navigator.navigate(InjuriesStep.INSTANCE)
        }

    /**
     * Maps the chosen body type twice: once to an analytics option for the result event, and once
     * to the profile model's body type for the update. Both when blocks have no else branch, so
     * each must cover every BodyType value.
     */
    private fun saveBodyType(bodyType: BodyType) =
        viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            // Track onboarding answer event
            val optionEnum =
                when (bodyType) {
                    BodyType.SKINNY -> OnboardingOption.SKINNY
                    BodyType.AVERAGE -> OnboardingOption.AVERAGE
                    BodyType.MUSCULAR -> OnboardingOption.MUSCLULAR
                    BodyType.SLIGHTLY_EXTRA -> OnboardingOption.SLIGHTLY_EXTRA
                    BodyType.EXTRA -> OnboardingOption.EXTRA
                }
            analytics.dispatch(
                OnboardingScreenResult(
                    screen = AnalyticsScreen.BODY_TYPE_SELECTION,
                    screenResults = listOf(optionEnum),
                ),
            )

            // Map BodyType to profile model
            val localBodyType =
                when (bodyType) {
                    BodyType.SKINNY -> app.fitness.BodyType.SKINNY
                    // The profile model names this value REGULAR rather than AVERAGE.
                    BodyType.AVERAGE -> app.fitness.BodyType.REGULAR
                    BodyType.MUSCULAR -> app.fitness.BodyType.MUSCULAR
                    BodyType.SLIGHTLY_EXTRA -> app.fitness.BodyType.SLIGHTLY_EXTRA
                    BodyType.EXTRA -> app.fitness.BodyType.EXTRA
                }

            // Update profile
            saveProfileUpdatesUseCase.updateProfile(
                app.fitness.ProfileUpdate(
                    bodyType = localBodyType,
                ),
            )
        }

    fun onBackClicked() {
        navigator.back()
    }

    fun trackScreenView() {
        analytics.dispatch(OnboardingScreenView(AnalyticsScreen.BODY_TYPE_SELECTION))
    }
}
