/*
 * Runs the fitness-level onboarding screen. Its state is built once from the progress value, and
 * the only change it gets comes from a selection. selectLevel marks the chosen item, then in order
 * sends analytics, saves the organic campaign, writes a coarser fitness level to the profile and
 * moves to the activities step. Back and the screen-view event do not touch the state.
 */
package coach.zing.fitness.feature.onboarding.organic

import analytics.core.EventDispatcher
import analytics.events.OnboardingScreenResult
import analytics.events.OnboardingScreenView
import app.account.ProfileUpdater
import app.analytics.model.AnalyticsScreen
import app.analytics.model.OnboardingOption
import app.coroutines.CoroutineHelpers
import app.fitness.FitnessLevel
import app.fitness.ProfileUpdate
import app.navigation.Navigator
import app.onboarding.ProgressCalculator
import app.onboarding.data.OnboardingDataAccess
import app.onboarding4.FitnessLevelUiState
import app.onboarding4.FitnessLevelUiStateMapper
import app.onboarding4.OnboardingActivitiesStep
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class FitnessLevelViewModel(
    mapper: FitnessLevelUiStateMapper,
    progressCalculator: ProgressCalculator,
    private val onboardingRepository: OnboardingDataAccess,
    private val saveProfileUpdatesUseCase: ProfileUpdater,
    private val analytics: EventDispatcher,
    private val navigator: Navigator,
) : ViewModel() {
    /**
     * Progress is calculated only once here, so the state does not follow later changes to it.
     */
    private val mutableState = MutableStateFlow(mapper.buildUiState(progressCalculator.calculate()))
    val state: StateFlow<FitnessLevelUiState> = mutableState.asStateFlow()

    /**
     * Each of the five experience levels maps to its own analytics option, so analytics keeps the
     * full detail.
     */
    private fun trackLevelSelected(level: ExperienceLevel) {
        val option = when (level) {
            ExperienceLevel.BEGINNER -> OnboardingOption.BEGINNER
            ExperienceLevel.NOVICE -> OnboardingOption.NOVICE
            ExperienceLevel.INTERMEDIATE -> OnboardingOption.INTERMEDIATE
            ExperienceLevel.ADVANCED -> OnboardingOption.ADVANCED
            ExperienceLevel.ATHLETE -> OnboardingOption.ATHLETE
        }
        analytics.dispatch(
            OnboardingScreenResult(
                screen = AnalyticsScreen.FITNESS_LEVEL_SELECTION,
                screenResults = listOf(option),
            ),
        )
    }

    /**
     * The five levels are folded into three profile levels. For example, NOVICE is stored as
     * BEGINNER and ATHLETE as ADVANCED.
     */
    private suspend fun saveProfileLevel(level: ExperienceLevel) {
        val profileLevel = when (level) {
            ExperienceLevel.BEGINNER, ExperienceLevel.NOVICE -> FitnessLevel.BEGINNER
            ExperienceLevel.INTERMEDIATE -> FitnessLevel.INTERMEDIATE
            ExperienceLevel.ADVANCED, ExperienceLevel.ATHLETE -> FitnessLevel.ADVANCED
        }
        saveProfileUpdatesUseCase.updateProfile(
            ProfileUpdate(fitnessLevel = profileLevel),
        )
    }

    /**
     * The returned Job lets a caller wait for or cancel the whole sequence. These steps run one
     * after another, so a failure in any save skips the steps after it, including navigation.
     */
    fun selectLevel(id: String): Job = viewModelScope.launch(CoroutineHelpers.exceptionHandler) {
        val previousState = mutableState.value
        // Only items whose key equals id stay selected. An id that matches no key clears every
        // selection.
        val newItems = previousState.items.map { item ->
            item.copy(isSelected = item.key == id)
        }
        mutableState.emit(
            previousState.copy(
                items = newItems,
            ),
        )

        // The level is derived from the same id that drove the selection highlight above.
        val level = ExperienceLevel.fromKey(id)
        trackLevelSelected(level)
        onboardingRepository.saveOrganicCampaign(level)
        saveProfileLevel(level)
        // Navigation is reached only after the analytics call and both saves have returned without
        // throwing.
        navigator.navigate(OnboardingActivitiesStep.INSTANCE)
    }

    fun onBackClicked() {
        navigator.back()
    }

    fun trackScreenView() {
        analytics.dispatch(OnboardingScreenView(AnalyticsScreen.FITNESS_LEVEL_SELECTION))
    }
}
