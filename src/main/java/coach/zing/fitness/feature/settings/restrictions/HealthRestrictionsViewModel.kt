/*
 * Keeps a selectable list of health restrictions in step with the user's profile and saves the
 * user's toggles back to it. The init block rebuilds the internal state from each profile emission
 * through stateMapper, and stateFlow maps every internal state to UI state. toggleRestriction
 * updates the list at once, then saves the selected items as a profile update in a coroutine.
 * onClose navigates back and then starts the profile sync.
 */
package coach.zing.fitness.feature.settings.restrictions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutines.CoroutineHelpers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.navigation.Navigator
import app.fitness.HealthIssue
import app.fitness.ProfileUpdate
import app.settings3.ProfileSync
import settings.ui.HealthRestrictionsMapper
import settings.ui.HealthRestrictionsState
import settings.ui.HealthRestrictionsStateMapper
import settings.ui.HealthRestrictionsUiState
import app.account.ProfileFlowCombiner
import app.account.ProfileUpdater

class HealthRestrictionsViewModel(
    observeProfileUseCase: ProfileFlowCombiner,
    private val settingsUpdateManager: ProfileSync,
    private val stateMapper: HealthRestrictionsStateMapper,
    private val uiStateMapper: HealthRestrictionsMapper,
    private val saveProfileUpdatesUseCase: ProfileUpdater,
    private val navigator: Navigator
) : ViewModel() {

    private val uiState = MutableStateFlow(HealthRestrictionsState())

    /**
     * Each collector gets the current state and every later state, passed through uiStateMapper.
     */
    val stateFlow: Flow<HealthRestrictionsUiState> = uiState
        .map(uiStateMapper::map)

    init {
        // onEach only sets up the pipeline, and nothing runs until the collect below. Each profile
        // emission replaces the whole item list, including any local toggles.
        val profileStates = observeProfileUseCase.profileFlow()
            .onEach {
                uiState.emit(
                    stateMapper.buildState(
                        healthProblems = it.healthProblems,
                        gender = it.gender,
                    )
                )
            }
        viewModelScope.launch(CoroutineHelpers.exceptionHandler) {
            // The empty collect exists to run the onEach side effect for as long as viewModelScope
            // lives.
            profileStates.collect { }
        }
    }

    fun onClose() {
        navigator.back()
        settingsUpdateManager.start()
    }

    fun toggleRestriction(
        id: String
    ) {
        val currentState = uiState.value
        val noneId = HealthIssue.NONE.label

        // Choosing "none" clears every other item; choosing any other item clears "none".
        val updatedItems = currentState.items.map { item ->
            when {
                // With items none, A (selected) and B, toggling none leaves only none selected.
                // Toggling B after that deselects none and selects B.
                id == noneId -> {
                    item.copy(isSelected = item.id == id)
                }

                item.id == noneId -> {
                    item.copy(isSelected = false)
                }

                item.id == id -> {
                    item.copy(isSelected = !item.isSelected)
                }

                else -> item
            }
        }

        uiState.value = currentState.copy(items = updatedItems)

        viewModelScope.launch(CoroutineHelpers.exceptionHandler) {
            // The state is read inside the coroutine, so it reflects any change made before the
            // coroutine runs.
            val updatedState = uiState.value
            val selectedHealthProblems = updatedState.items
                .filter { it.isSelected }
                .map { HealthIssue.fromLabel(it.id) }

            saveProfileUpdatesUseCase.updateProfile(
                ProfileUpdate(healthProblems = selectedHealthProblems)
            )
        }
    }
}
