/*
 * Drives the goal selection screen: it exposes UI state built from all goal options and the
 * onboarding progress, and it handles a chosen goal key. A selection runs in one coroutine, in
 * order: resolve the key, dispatch the analytics result, write the mapped fitness goal to the
 * profile, store the option in onboarding data, then navigate to the program step. A thrown
 * failure skips the remaining steps.
 */
package coach.zing.fitness.feature.onboarding.organic.goalselection

import analytics.core.EventDispatcher
import analytics.events.OnboardingScreenResult
import analytics.events.OnboardingScreenView
import app.analytics.model.AnalyticsScreen
import app.analytics.model.OnboardingOption
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutines.CoroutineHelpers
import onboarding.goalselection.ui.GoalSelectionUiMapper
import onboarding.goalselection.ui.GoalSelectionUiState
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.navigation.Navigator
import app.onboarding.ProgressCalculator
import app.onboarding.data.OnboardingDataAccess
import app.onboarding4.GetProgramStep
import app.account.ProfileUpdater
import app.fitness.FitnessGoal
import app.fitness.ProfileUpdate

class GoalSelectionViewModel(
    private val mapper: GoalSelectionUiMapper,
    private val saveProfileUpdatesUseCase: ProfileUpdater,
    private val progressCalculator: ProgressCalculator,
    private val onboardingRepository: OnboardingDataAccess,
    private val analytics: EventDispatcher,
    private val navigator: Navigator,
) : ViewModel() {
    private val goalState = MutableStateFlow(GoalOption.entries)
    /**
     * Progress is computed inside map, so it is recalculated for each emitted list. Because this
     * state is never reassigned, that happens once per collector.
     */
    val goalFlow: Flow<GoalSelectionUiState> = goalState.map {
        mapper.toUiState(it, progressCalculator.calculate())
    }

    /**
     * An unknown id resolves to GAIN_MUSCLE, so "foo" is tracked, saved and stored as gaining
     * muscle.
     */
    fun launchGoalSelection(id: String) = viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
        val selected = GoalOption.findByKey(id)
        val onboardingGoal = when (selected) {
            GoalOption.GAIN_MUSCLE -> FitnessGoal.GAIN_MUSCLE
            // Both the fat and the weight goals share FitnessGoal.LOSE_WEIGHT in the profile,
            // while analytics and the onboarding store keep them apart.
            GoalOption.DECREASE_BODY_FAT -> FitnessGoal.LOSE_WEIGHT
            GoalOption.LOSE_WEIGHT -> FitnessGoal.LOSE_WEIGHT
            GoalOption.STAY_HEALTHY -> FitnessGoal.BE_HEALTHY
            GoalOption.GET_ACTIVE -> FitnessGoal.GET_IN_SHAPE
        }

        trackGoal(selected)
        saveProfileUpdatesUseCase.updateProfile(
            update = ProfileUpdate(primaryGoal = onboardingGoal)
        )
        onboardingRepository.saveGoalSelection(GoalOption.findByKey(id))
        // Reached only after both saves return without throwing.
        navigator.navigate(GetProgramStep.INSTANCE)
    }

    private fun trackGoal(goal: GoalOption) {
        // The when is exhaustive over GoalOption, so a new entry needs a branch here and in
        // launchGoalSelection.
        val analyticsOption = when (goal) {
            GoalOption.GAIN_MUSCLE -> OnboardingOption.GAIN_MUSCLE
            GoalOption.DECREASE_BODY_FAT -> OnboardingOption.DECREASE_FAT
            GoalOption.LOSE_WEIGHT -> OnboardingOption.LOSE_LOT_WEIGHT
            GoalOption.STAY_HEALTHY -> OnboardingOption.STAY_HEALTHY
            GoalOption.GET_ACTIVE -> OnboardingOption.GET_ACTIVE_AGAIN
        }
        analytics.dispatch(
            OnboardingScreenResult(
                screen = AnalyticsScreen.GOAL_SELECTION,
                screenResults = listOf(analyticsOption)
            )
        )
    }

    fun trackGoalScreenViewed() {
        analytics.dispatch(OnboardingScreenView(screen = AnalyticsScreen.GOAL_SELECTION))
    }
}
