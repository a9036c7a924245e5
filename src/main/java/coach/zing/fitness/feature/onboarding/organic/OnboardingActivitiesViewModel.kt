/*
 * Drives a multi-select list of other activities during onboarding. The list state starts from the
 * mapper and the current onboarding progress, and each toggle rewrites the whole item list inside
 * the state flow. "None" cannot be selected together with any other item, and next stays enabled
 * only while at least one item is selected. On continue, the selections are sent to analytics as
 * screen results and saved to the profile as workout activities, and the screen moves on to the
 * add cardio step.
 */
package coach.zing.fitness.feature.onboarding.organic

import analytics.core.EventDispatcher
import analytics.events.OnboardingScreenResult
import analytics.events.OnboardingScreenView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.ProfileUpdater
import app.analytics.model.AnalyticsScreen
import app.analytics.model.OnboardingOption
import app.coroutines.CoroutineHelpers
import app.fitness.ProfileUpdate
import app.fitness.WorkoutActivity
import app.navigation.Navigator
import app.onboarding.ProgressCalculator
import app.onboarding4.AddCardioStep
import app.onboarding4.OnboardingActivitiesMapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class OnboardingActivitiesViewModel(
    mapper: OnboardingActivitiesMapper,
    progressCalculator: ProgressCalculator,
    private val saveProfileUpdatesUseCase: ProfileUpdater,
    private val analytics: EventDispatcher,
    private val navigator: Navigator,
) : ViewModel() {

    /**
     * The initial UI state comes from the mapper applied to the calculated progress, so selections
     * start however the mapper sets them.
     */
    private val _selections = MutableStateFlow(mapper.toUiState(progressCalculator.calculate()))
    val selections = _selections.asStateFlow()

    fun onBack() {
        navigator.back()
    }

    /**
     * The first branch flips the tapped item; the second clears every other item whenever "None"
     * is involved. For example, with Cardio selected, tapping None selects None and clears Cardio;
     * tapping Cardio while None is selected selects Cardio and clears None.
     */
    fun toggleActivity(id: String) = viewModelScope.launch(CoroutineHelpers.exceptionHandler) {
        val toggled = _selections.value.items.map { item ->
            when {
                item.key == id ->
                    item.copy(isSelected = !item.isSelected) // toggle

                // if "None" selected, unselect any others
                id == TrainingFocus.NONE.key || item.key == TrainingFocus.NONE.key ->
                    item.copy(isSelected = false)

                else -> item
            }
        }
        // If the last selected item is tapped off, no items remain selected and next becomes
        // disabled.
        _selections.value = _selections.value.copy(
            items = toggled,
            isNextEnabled = toggled.any { it.isSelected }
        )
    }

    /**
     * saveSelections only launches a coroutine, so navigation happens at once without waiting for
     * the analytics event or the profile update.
     */
    fun saveAndContinue() {
        saveSelections()
        navigator.navigate(AddCardioStep.INSTANCE)
    }

    private fun saveSelections() = viewModelScope.launch(CoroutineHelpers.exceptionHandler) {
        // The state is read when the coroutine runs, which under the launched scope may be
        // slightly after the tap.
        val selectedFocuses = _selections.value.items
            .filter { it.isSelected }
            .map { TrainingFocus.fromKey(it.key) }

        // Every training focus, None included, is mapped to an analytics option, so the event
        // records exactly what the user picked.
        val selectedOptions = selectedFocuses.map {
            when (it) {
                TrainingFocus.NONE -> OnboardingOption.NONE
                TrainingFocus.CARDIO -> OnboardingOption.CARDIO
                TrainingFocus.FLEXIBILITY -> OnboardingOption.FLEXIBILITY
                TrainingFocus.MARTIAL_ARTS -> OnboardingOption.MARTIAL_ARTS
                TrainingFocus.RACE_TRAINING -> OnboardingOption.RACES
                TrainingFocus.SPORTS -> OnboardingOption.SPORTS
                TrainingFocus.STRENGTH_TRAINING -> OnboardingOption.STRENGHT_TRAINING
                TrainingFocus.MIXED_MODAL_TRAINING -> OnboardingOption.MIXED_MODAL_TRAINING
            }
        }

        analytics.dispatch(
            OnboardingScreenResult(
                screen = AnalyticsScreen.OTHER_ACTIVITIES_SELECTION,
                screenResults = selectedOptions
            )
        )

        // Sports and None have no workout activity and are dropped, so selecting only None (or
        // only Sports) saves an empty activity list.
        val workoutFocuses = selectedFocuses.mapNotNull {
            when (it) {
                TrainingFocus.CARDIO -> WorkoutActivity.CARDIO
                TrainingFocus.FLEXIBILITY -> WorkoutActivity.FLEXIBILITY
                TrainingFocus.MARTIAL_ARTS -> WorkoutActivity.MARTIAL_ARTS
                TrainingFocus.RACE_TRAINING -> WorkoutActivity.RACE_TRAINING
                TrainingFocus.STRENGTH_TRAINING -> WorkoutActivity.STRENGTH_TRAINING
                TrainingFocus.MIXED_MODAL_TRAINING -> WorkoutActivity.MIXED_MODAL_TRAINING
                TrainingFocus.SPORTS -> null
                TrainingFocus.NONE -> null
            }
        }

        // The update carries only workoutActivities, which replaces the stored list with the
        // selected activities.
        saveProfileUpdatesUseCase.updateProfile(
            ProfileUpdate(workoutActivities = workoutFocuses)
        )
    }

    fun trackSelectionOpened() {
        analytics.dispatch(
            OnboardingScreenView(
                screen = AnalyticsScreen.OTHER_ACTIVITIES_SELECTION,
            )
        )
    }
}
