/*
 * Runs the injuries screen, a multi-select list of body areas where one default area cannot be
 * combined with the others. Each tap updates the selection and whether Continue is enabled. It
 * then saves the full list of selected health issues to the profile in the background. Analytics
 * for the selection is sent only when Continue is tapped, built from whatever is selected at that
 * moment, before moving to LiveViewStep.
 */
package coach.zing.fitness.feature.onboarding.organic

import analytics.core.EventDispatcher
import analytics.events.OnboardingScreenResult
import analytics.events.OnboardingScreenView
import app.account.ProfileUpdater
import app.analytics.model.AnalyticsScreen
import app.analytics.model.OnboardingOption
import app.coroutines.CoroutineHelpers
import app.fitness.HealthIssue
import app.fitness.ProfileUpdate
import app.navigation.Navigator
import app.onboarding.ProgressCalculator
import app.onboarding4.BodyAreasStateFactory
import app.onboarding4.InjuriesUiState
import app.onboarding4.LiveViewStep
import app.onboarding4.DefaultBodyArea
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext

class InjuriesViewModel(
    mapper: BodyAreasStateFactory,
    progressCalculator: ProgressCalculator,
    private val saveProfileUpdatesUseCase: ProfileUpdater,
    private val analytics: EventDispatcher,
    private val navigator: Navigator,
) : ViewModel() {

    /**
     * The list is built once from the progress value, and taps only change isSelected and
     * isNextEnabled.
     */
    private val mutableState = MutableStateFlow(mapper.buildState(progressCalculator.calculate()))
    val uiState: StateFlow<InjuriesUiState> = mutableState.asStateFlow()

    /**
     * Item ids are converted with HealthIssue.fromLabel, so they must be valid labels, and each
     * issue maps to one analytics option. An empty selection sends an empty option list.
     */
    private fun trackSelectedInjuries() {
        val selectedInjuries = mutableState.value.items
            .filter { it.isSelected }
            .map { HealthIssue.fromLabel(it.id) }
        val options = selectedInjuries.map {
            when (it) {
                HealthIssue.NONE -> OnboardingOption.NONE
                HealthIssue.SHOULDERS -> OnboardingOption.SHOULDERS
                HealthIssue.KNEE -> OnboardingOption.KNEES
                HealthIssue.BACK -> OnboardingOption.BACK
            }
        }
        analytics.dispatch(OnboardingScreenResult(AnalyticsScreen.INJURIES_SELECTION, options))
    }

    fun onBackClicked() {
        navigator.back()
    }

    /**
     * Example: with A and B selected, tapping the default area turns A and B off and selects the
     * default. Tapping the default again leaves nothing selected. Tapping A then clears the
     * default and selects A.
     */
    fun onInjurySelected(id: String) {
        // Choosing the default area clears every other selection; choosing any other area clears the default.
        val newItems = mutableState.value.items.map { injury ->
            when {
                // The tapped item always toggles, so a second tap on it deselects it.
                injury.id == id -> injury.copy(isSelected = !injury.isSelected)
                else -> {
                    if (id == DefaultBodyArea.getDefaultBodyArea()) {
                        injury.copy(isSelected = false)
                    } else {
                        if (injury.id == DefaultBodyArea.getDefaultBodyArea()) {
                            injury.copy(isSelected = false)
                        } else {
                            injury
                        }
                    }
                }
            }
        }
        // Continue is enabled only while at least one item is selected. Deselecting the last item
        // disables it.
        mutableState.value = mutableState.value.copy(
            isNextEnabled = newItems.any { it.isSelected },
            items = newItems,
        )
        // Every tap saves the whole selected list, which may be empty. It reads mutableState when
        // the coroutine runs, not newItems, so it saves the selection current at that moment.
        viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            val healthIssues = mutableState.value.items
                .filter { it.isSelected }
                .map { HealthIssue.fromLabel(it.id) }
            saveProfileUpdatesUseCase.updateProfile(ProfileUpdate(healthProblems = healthIssues))
        }
    }

    /**
     * Profile saves already happen on each tap, so Continue only records analytics and navigates.
     */
    fun onContinueClicked() {
        trackSelectedInjuries()
        navigator.navigate(LiveViewStep.INSTANCE)
    }

    /**
     * Sent separately from the result event, which is dispatched only on Continue.
     */
    fun onScreenViewed() {
        analytics.dispatch(OnboardingScreenView(AnalyticsScreen.INJURIES_SELECTION))
    }
}
