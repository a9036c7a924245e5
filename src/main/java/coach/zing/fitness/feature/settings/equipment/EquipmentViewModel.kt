/*
 * Keeps the equipment settings screen in sync with the user profile. Every profile emission is
 * mapped into an EquipmentState, and equipmentFlow maps that state again into a view state for the
 * UI. The first emission also fires two analytics calls, guarded by a flag. Clicks open the gym or
 * home equipment editors, and finishing navigates back and then starts the profile sync.
 */
package coach.zing.fitness.feature.settings.equipment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.ProfileFlowCombiner
import app.coroutines.CoroutineHelpers
import app.navigation.Navigator
import app.settings3.ProfileSync
import equipment.EquipmentTracker
import equipment.route.SettingsChipHost
import equipment.route.SettingsSliderHost
import equipment2.EquipmentState
import home.equipment.EquipmentStateMapper
import home.equipment.EquipmentViewMapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext

class EquipmentViewModel(
    observeProfileUseCase: ProfileFlowCombiner,
    private val settingsUpdateManager: ProfileSync,
    private val stateUiMapper: EquipmentViewMapper,
    private val stateMapper: EquipmentStateMapper,
    private val equipmentAnalytics: EquipmentTracker,
    private val navigator: Navigator,
) : ViewModel() {
    private val uiState = MutableStateFlow(EquipmentState())
    /**
     * Set after the first profile emission, so the analytics calls in init run once per ViewModel
     * instance.
     */
    private var initialized = false

    /**
     * A cold mapping of uiState, so each collector gets the current state converted by
     * stateUiMapper.
     */
    val equipmentFlow = uiState.map(stateUiMapper::toViewState)

    init {
        val profileUpdates = observeProfileUseCase
            .profileFlow()
            .onEach { profile ->
                if (!initialized) {
                    equipmentAnalytics.trackEquipmentChanged(
                        gymEquipment = profile.gymEquipment,
                        homeEquipment = profile.homeEquipment,
                    )
                    equipmentAnalytics.trackBack()
                    initialized = true
                }
                // Runs on every emission, including the first, after the one-time analytics.
                uiState.emit(stateMapper.toState(profile))
            }
        // Collecting drives the onEach work above; the values themselves are ignored.
        viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            profileUpdates.collect { }
        }
    }

    fun onGymEquipmentClick() {
        navigator.navigate(SettingsChipHost)
    }

    fun onHomeEquipmentClick() {
        navigator.navigate(SettingsSliderHost)
    }

    fun onDoneClick() {
        navigator.navigateBack()
        settingsUpdateManager.start()
    }
}
