/*
 * Drives an equipment selection screen for one environment read from saved state. Each profile
 * emission rebuilds the sections in a private state flow, which is mapped for the UI. Toggles
 * change that state and then save the selected ids to the home or gym equipment field of the
 * profile. Done navigates back and starts a profile sync.
 */
package coach.zing.fitness.feature.settings.equipment.environment

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.ProfileFlowCombiner
import app.account.ProfileUpdater
import app.coroutines.CoroutineHelpers
import app.fitness.ProfileUpdate
import app.home.sections.HomeSectionsProvider
import app.navigation.Navigator
import app.settings3.ProfileSync
import app.workout.Environment
import app.workout.equipment.SectionStateMapper
import equipment.environment2.EquipmentEnvironmentState
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class EquipmentEnvironmentViewModel(
    observeProfileUseCase: ProfileFlowCombiner,
    savedStateHandle: SavedStateHandle,
    private val settingsUpdateManager: ProfileSync,
    private val saveProfileUpdatesUseCase: ProfileUpdater,
    private val navigator: Navigator,
    private val mapper: HomeSectionsProvider,
    private val uiMapper: SectionStateMapper
) : ViewModel() {

    private val stateFlow = MutableStateFlow(EquipmentEnvironmentState())

    /**
     * Construction throws IllegalArgumentException when the "environment" key is absent, so
     * navigation has to supply it.
     */
    private val environment = requireNotNull(savedStateHandle.get<Environment>("environment"))

    /**
     * This is a plain map, so the mapping runs separately for each collector of this flow.
     */
    val uiStateFlow = stateFlow.map { uiMapper.mapState(it) }

    init {
        // Rebuilds the sections whenever the stored profile changes.
        val profileFlow = observeProfileUseCase.profileFlow()
            .onEach { profile -> stateFlow.emit(mapper.buildSections(profile, environment)) }
        viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            // The empty collect only keeps the onEach above running for as long as viewModelScope
            // lives.
            profileFlow.collect { }
        }
    }

    fun onDone() {
        navigator.navigateBack()
        settingsUpdateManager.start()
    }

    fun toggleEquipment(id: String) = viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
        // Every item with a matching id flips, and an unknown id changes nothing but still saves.
        stateFlow.emit(stateFlow.value.copy(sections = stateFlow.value.sections.map { it.copy(items = it.items.map { item -> if (item.id == id) item.copy(isSelected = !item.isSelected) else item }) }))
        saveProfile()
    }

    fun toggleAllEquipment() = viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
        // stateFlow.value is read before the emit, so items take the old flag. If isSelectAll was
        // false, it becomes true and every item becomes unselected.
        stateFlow.emit(stateFlow.value.copy(isSelectAll = !stateFlow.value.isSelectAll, sections = stateFlow.value.sections.map { it.copy(items = it.items.map { item -> item.copy(isSelected = stateFlow.value.isSelectAll) }) }))
        saveProfile()
    }

    private suspend fun saveProfile() {
        val equipment = stateFlow.value.sections.flatMap { it.items }
        // Any environment other than HOME is saved to gymEquipment.
        val profileUpdate = if (environment == Environment.HOME) {
            ProfileUpdate(homeEquipment = equipment.filter { it.isSelected }.map { it.id })
        } else {
            ProfileUpdate(gymEquipment = equipment.filter { it.isSelected }.map { it.id })
        }
        saveProfileUpdatesUseCase.updateProfile(profileUpdate)
    }
}
