/*
 * Drives the body-area selection step of onboarding. The state starts from the mapper with the
 * current progress and is remapped once with the profile's gender. Each item click toggles
 * selection across the left and right lists while keeping full body and single areas exclusive.
 * Continue starts saving the selection and navigates to the next loading step at once. The save
 * reports the chosen areas to analytics and writes them to the profile as target muscles.
 */
package coach.zing.fitness.feature.onboarding.organic

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.core.EventDispatcher
import analytics.events.OnboardingScreenResult
import analytics.events.OnboardingScreenView
import app.account.ProfileFlowCombiner
import app.account.ProfileUpdater
import app.analytics.model.AnalyticsScreen
import app.analytics.model.OnboardingOption
import app.coroutines.CoroutineHelpers
import app.fitness.ProfileUpdate
import app.fitness.TargetMuscle
import app.navigation.Navigator
import app.onboarding.ProgressCalculator
import app.onboarding4.BodyAreasUiState
import app.onboarding4.BodyAreasUiStateMapper
import app.onboarding4.BodyItemAreaUiState
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlin.coroutines.EmptyCoroutineContext

class BodyAreasViewModel(
    mapper: BodyAreasUiStateMapper,
    progressCalculator: ProgressCalculator,
    observeProfileUpdatesUseCase: ProfileFlowCombiner,
    private val saveProfileUpdatesUseCase: ProfileUpdater,
    private val analytics: EventDispatcher,
    private val navigator: Navigator
) : ViewModel() {
    /**
     * The initial state is mapped without a gender. The first profile emission remaps it
     * with the profile's gender.
     */
    private val mutableState =
        MutableStateFlow(mapper.map(progress = progressCalculator.calculate()))
    val uiState: StateFlow<BodyAreasUiState> = mutableState.asStateFlow()

    init {
        // Only the first emission remaps, so later profile changes do not rebuild the lists.
        val profileUpdates = observeProfileUpdatesUseCase
            .profileFlow()
            .take(1)
            .onEach { profile ->
                mutableState.update {
                    mapper.map(
                        progress = progressCalculator.calculate(),
                        gender = profile.gender
                    )
                }
            }
        viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            profileUpdates.collect { }
        }
    }

    fun navigateBack() {
        navigator.back()
    }

    /**
     * The same id is applied to both lists, so the clicked item may sit in either one. Next is
     * enabled while any item in either list is selected, and deselecting the last one disables it.
     */
    fun onItemClicked(id: String): Job =
        viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            val updatedLeftList = mutableState.value.leftItems.map { toggleItemSelection(id, it) }
            val updatedRightList = mutableState.value.rightItems.map { toggleItemSelection(id, it) }
            mutableState.emit(
                mutableState.value.copy(
                    leftItems = updatedLeftList,
                    rightItems = updatedRightList,
                    isNextEnabled = updatedLeftList.any { it.isSelected } || updatedRightList.any { it.isSelected }
                )
            )
        }

    fun onContinueClicked() {
        // The save runs in its own coroutine, so navigation does not wait for it to finish.
        saveSelection()
        navigator.navigate(OnboardingStepLoadingEvent(OnboardingStepLoadingEvent.OnboardingStep.STEP_2))
    }

    // "full_body" and the single areas exclude each other
    private fun toggleItemSelection(
        id: String,
        item: BodyItemAreaUiState
    ): BodyItemAreaUiState = when {
        // The clicked item flips, so a second click on it deselects it.
        item.id == id -> {
            item.copy(isSelected = !item.isSelected)
        }

        // Clicking full body clears every other item: with chest and back selected, clicking
        // full_body leaves only full_body selected.
        id == "full_body" -> {
            item.copy(isSelected = false)
        }

        // Clicking a single area clears full body: with full_body selected, clicking chest leaves
        // only chest selected.
        item.id == "full_body" -> {
            item.copy(isSelected = false)
        }

        else -> item
    }

    fun trackScreenShown() {
        analytics.dispatch(
            OnboardingScreenView(AnalyticsScreen.MUSCLE_SELECTION),
        )
    }

    private fun saveSelection(): Job =
        viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            // Selected items are taken from the left list first, then the right list, and
            // converted to BodyArea by id.
            val bodyAreas =
                (mutableState.value.leftItems + mutableState.value.rightItems).filter { it.isSelected }
                    .map { BodyArea.fromId(id = it.id) }
            // ABS maps to the CORE option here and to the CORE muscle below; an empty selection
            // gives empty lists for both.
            val option = bodyAreas.map { bodyArea ->
                when (bodyArea) {
                    BodyArea.FULL_BODY -> OnboardingOption.FULL_BODY
                    BodyArea.BICEPS -> OnboardingOption.BICEPS
                    BodyArea.BACK -> OnboardingOption.BACK
                    BodyArea.GLUTES -> OnboardingOption.GLUTES
                    BodyArea.SHOULDERS -> OnboardingOption.SHOULDERS
                    BodyArea.CHEST -> OnboardingOption.CHEST
                    BodyArea.ABS -> OnboardingOption.CORE
                    BodyArea.LEGS -> OnboardingOption.LEGS
                }
            }
            // The analytics result is dispatched before the profile update is called.
            analytics.dispatch(
                OnboardingScreenResult(
                    screen = AnalyticsScreen.MUSCLE_SELECTION,
                    screenResults = option,
                ),
            )
            val targetMuscles = bodyAreas.map { bodyArea ->
                when (bodyArea) {
                    BodyArea.FULL_BODY -> TargetMuscle.FULL_BODY
                    BodyArea.BICEPS -> TargetMuscle.BICEPS
                    BodyArea.BACK -> TargetMuscle.BACK
                    BodyArea.GLUTES -> TargetMuscle.GLUTES
                    BodyArea.SHOULDERS -> TargetMuscle.SHOULDERS
                    BodyArea.CHEST -> TargetMuscle.CHEST
                    BodyArea.ABS -> TargetMuscle.CORE
                    BodyArea.LEGS -> TargetMuscle.LEGS
                }
            }
            // Only targetMuscles is passed; the other ProfileUpdate fields keep their defaults.
            saveProfileUpdatesUseCase.updateProfile(update = ProfileUpdate(targetMuscles = targetMuscles))
        }
}
