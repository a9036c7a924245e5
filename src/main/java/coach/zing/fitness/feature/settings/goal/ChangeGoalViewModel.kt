/*
 * Drives a settings screen where the user picks a fitness goal. Profile emissions become
 * ChangeGoalState in a MutableStateFlow, which is exposed through the UI mapper as observedState.
 * Choosing a goal marks its item and keeps a pending ProfileUpdate. Leaving with a goal different
 * from the initial one opens a reset-progress overlay instead of navigating. Confirming saves the
 * update, starts the sync and navigates back, while cancelling navigates back without saving. Both
 * answers are sent to analytics.
 */
package coach.zing.fitness.feature.settings.goal

import app.account.ProfileFlowCombiner
import app.account.ProfileUpdater
import analytics.core.EventDispatcher
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutines.CoroutineHelpers
import app.analytics.events.ChangeGoalShowEvent
import app.analytics.events.GoalUpdateEvent
import app.fitness.FitnessGoal
import app.fitness.ProfileUpdate
import goal.settings.ChangeGoalState
import goal.settings.ChangeGoalStateFactory
import goal.settings.ChangeGoalUiState
import goal.settings.ChangeGoalUiStateMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.analytics.model.FitnessGoal as AnalyticsFitnessGoal
import app.analytics.model.Destination
import app.analytics.model.OperationResult
import app.analytics.model.PlanProgressAction
import app.navigation.Navigator
import app.sync.events.WarningPromptEvent
import app.settings3.ProfileSync
import settings.ui.FitnessGoalOption

class ChangeGoalViewModel(
    observeProfileUseCase: ProfileFlowCombiner,
    private val navigator: Navigator,
    private val saveProfileUpdatesUseCase: ProfileUpdater,
    private val settingsUpdateManager: ProfileSync,
    private val stateMapper: ChangeGoalStateFactory,
    private val stateUiMapper: ChangeGoalUiStateMapper,
    private val analytics: EventDispatcher,
) : ViewModel() {
    private val mutableState = MutableStateFlow(ChangeGoalState())
    /**
     * Pending change, empty until a goal is chosen. Each selection replaces it with an update
     * carrying only the primary goal, and it is saved only by resetPlanProgress.
     */
    private var profile: ProfileUpdate = ProfileUpdate()

    init {
        analytics.dispatch(ChangeGoalShowEvent())

        val flow =
            observeProfileUseCase
                .profileFlow()
                .onEach { newProfile -> mutableState.emit(stateMapper.createState(newProfile)) }

        // The empty collector only drives onEach, and viewModelScope stops it when the ViewModel
        // is cleared. Each profile emission replaces the whole state, including any item selection
        // made locally.
        viewModelScope.launch(CoroutineHelpers.exceptionHandler) { flow.collect {} }
    }

    // Asks about resetting plan progress when the chosen goal differs from the initial one.
    fun onBackPressed() {
        // With no goal chosen (null) or the initial goal chosen again, the chain falls through to
        // navigateBack. update returns Unit, which is non-null, so the elvis branch is skipped
        // whenever the overlay is shown.
        profile.primaryGoal
            ?.takeIf { it != mutableState.value.initialGoal }
            ?.let { mutableState.update { state -> state.copy(isResetProgressOverlayVisible = true) } }
            ?: navigator.navigateBack()
    }

    fun resetPlanProgress() {
        analytics.dispatch(
            WarningPromptEvent(
                warningType = PlanProgressAction.RESET_PLAN_PROGRESS_GOAL,
                source = Destination.PLAN_SETTINGS,
                result = OperationResult.CONTINUE,
            ),
        )
        viewModelScope.launch(CoroutineHelpers.exceptionHandler) {
            mutableState.update { state -> state.copy(isResetProgressOverlayVisible = false) }
            // Saving comes before the sync starts, and navigation waits for both. An exception in
            // either goes to the shared handler and skips navigateBack.
            saveProfileUpdatesUseCase.updateProfile(profile)
            settingsUpdateManager.start()
            navigator.navigateBack()
        }
    }

    fun selectGoal(id: String) {
        val currentState = mutableState.value
        val newGoalItems =
            currentState.items.map { item -> item.copy(isSelected = item.id == id) }

        // The selection is written at once so the list updates, while the pending profile is set
        // inside the coroutine below.
        mutableState.value = currentState.copy(items = newGoalItems)

        viewModelScope.launch(CoroutineHelpers.exceptionHandler) {
            val goal =
                when (FitnessGoalOption.fromId(id)) {
                    FitnessGoalOption.GAIN_MUSCLE -> AnalyticsFitnessGoal.GAIN_MUSCLE
                    FitnessGoalOption.LOSE_WEIGHT -> AnalyticsFitnessGoal.LOSE_WEIGHT
                    FitnessGoalOption.GET_IN_SHAPE -> AnalyticsFitnessGoal.GET_IN_SHAPE
                    FitnessGoalOption.BE_HEALTHY -> AnalyticsFitnessGoal.BE_HEALTHY
                }

            analytics.dispatch(GoalUpdateEvent(goal, Destination.SETTINGS))

            val fitnessGoal =
                when (FitnessGoalOption.fromId(id)) {
                    FitnessGoalOption.GAIN_MUSCLE -> FitnessGoal.GAIN_MUSCLE
                    FitnessGoalOption.LOSE_WEIGHT -> FitnessGoal.LOSE_WEIGHT
                    FitnessGoalOption.GET_IN_SHAPE -> FitnessGoal.GET_IN_SHAPE
                    FitnessGoalOption.BE_HEALTHY -> FitnessGoal.BE_HEALTHY
                }

            profile = ProfileUpdate(primaryGoal = fitnessGoal)
        }
    }

    fun cancelGoalChange() {
        analytics.dispatch(
            WarningPromptEvent(
                warningType = PlanProgressAction.RESET_PLAN_PROGRESS_GOAL,
                source = Destination.PLAN_SETTINGS,
                result = OperationResult.CANCEL,
            ),
        )
        // Hides the overlay and leaves without saving, so the pending goal is dropped along with
        // the screen.
        mutableState.update { state -> state.copy(isResetProgressOverlayVisible = false) }
        navigator.navigateBack()
    }

    /**
     * map is cold, so each collector runs the UI mapper on every state emission.
     */
    val observedState: Flow<ChangeGoalUiState> = mutableState.map { stateUiMapper.toUiState(it) }
}
