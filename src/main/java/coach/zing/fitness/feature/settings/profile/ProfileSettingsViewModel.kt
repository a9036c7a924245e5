/*
 * Backs the profile settings screen. Stored profile emissions are turned into a
 * `ProfileSettingsState` by `mapper`, kept in `stateFlow`, and mapped again into
 * `ProfileSettingsUiState` for the UI. Tapping a field opens a picker dialog held in that state.
 * Picker changes are read against that dialog and saved as a single-field `ProfileUpdate`. Name
 * edits change the local item list before saving. Going back navigates away and then starts the
 * settings sync.
 */
package coach.zing.fitness.feature.settings.profile

import app.account.ProfileFlowCombiner
import app.account.ProfileUpdater
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutines.exceptionHandler
import app.fitness.Gender
import app.fitness.ProfileUpdate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.measurement.Length
import app.measurement.Measurement.UnitSystem
import app.measurement.UnitConverter
import app.measurement.Weight
import app.navigation.Navigator
import profile.settings.ProfileSettingsState
import profile.settings.ProfileSettingsStateMapper
import profile.settings.ProfileSettingsUiState
import profile.settings.ProfileSettingsUiStateMapper
import profile.settings.WeightAnalytics
import app.settings3.ProfileSync
import settings.ui.SettingField
import settings.ui.SettingsDialogFactory
import settings.ui.SettingsDialogState
import kotlin.coroutines.EmptyCoroutineContext

class ProfileSettingsViewModel(
    observeProfileUseCase: ProfileFlowCombiner,
    private val mapper: ProfileSettingsStateMapper,
    private val dialogStateMapper: SettingsDialogFactory,
    private val uiStateMapper: ProfileSettingsUiStateMapper,
    private val settingsUpdateManager: ProfileSync,
    private val saveProfileUpdatesUseCase: ProfileUpdater,
    private val analytics: WeightAnalytics,
    private val navigator: Navigator
) : ViewModel() {

    /**
     * Single mutable source for the profile, the list items and the open dialog, which every
     * handler reads through `.value`.
     */
    private val stateFlow = MutableStateFlow(ProfileSettingsState())

    /**
     * Each collector gets its own mapping, so every `stateFlow` value is passed through
     * `uiStateMapper.toUiState` again for each subscriber.
     */
    val state: Flow<ProfileSettingsUiState> = stateFlow.map(uiStateMapper::toUiState)

    init {
        // Keeps the screen state in sync with the stored profile.
        val profileFlow = observeProfileUseCase.profileFlow()
            .onEach {
                // The new state is built from the emitted profile alone, replacing the whole
                // previous value.
                stateFlow.value = mapper.toState(it)
            }
        viewModelScope.launch(exceptionHandler + EmptyCoroutineContext) {
            // The empty collector exists only to drive the `onEach` above, for as long as
            // `viewModelScope` lives.
            profileFlow.collect {}
        }
    }

    fun onBackClicked() {
        navigator.navigateBack()
        // The sync is started only after the back navigation is requested.
        settingsUpdateManager.start()
    }

    /**
     * Clearing the dialog also makes later `onPickerValuesChanged` calls return early.
     */
    fun dismissDialog() = viewModelScope.launch(exceptionHandler + EmptyCoroutineContext) {
        stateFlow.emit(stateFlow.value.copy(dialog = null))
    }

    fun clearDialog() = viewModelScope.launch(exceptionHandler + EmptyCoroutineContext) {
        stateFlow.emit(stateFlow.value.copy(dialog = null))
    }

    fun onPickerValuesChanged(leftIndex: Int, rightIndex: Int) =
        viewModelScope.launch(exceptionHandler + EmptyCoroutineContext) {
        // Picker events that arrive with no open dialog are ignored.
        val dialog = stateFlow.value.dialog ?: return@launch

        val fieldType = SettingField.fromIndex(dialog.id)
        // `leftIndex` is used as a direct index and throws if out of range. A missing right column
        // gives null, which becomes 0 below.
        val leftSelectedValue = dialog.leftItems[leftIndex]
        val rightSelectedValue = dialog.rightItems.getOrNull(rightIndex)

        var gender: Gender? = null
        var age: Int? = null
        var height: Length? = null
        var weight: Weight? = null
        var units: UnitSystem? = null

        // Exactly one of the five variables is set for a picker field, and the rest reach
        // `ProfileUpdate` as null. For example, on AGE with left item "30", the update carries
        // `age = 30` only.
        when (fieldType) {
            SettingField.GENDER -> {
                // This relies on the gender picker listing entries in `Gender.entries` order.
                gender = Gender.entries[leftIndex]
            }

            SettingField.AGE -> {
                age = leftSelectedValue.toInt()
            }

            SettingField.HEIGHT -> {
                // The two picker columns are read as the whole part and sub-part in the profile's
                // current unit system. An absent second column counts as 0.
                height = Length(
                    leftSelectedValue.toInt(),
                    rightSelectedValue?.toInt() ?: 0,
                    stateFlow.value.profile.units
                )
            }

            SettingField.WEIGHT -> {
                weight = Weight(
                    leftSelectedValue.toInt(),
                    rightSelectedValue?.toInt() ?: 0,
                    stateFlow.value.profile.units
                )
            }

            SettingField.UNITS -> {
                units = UnitSystem.entries[leftIndex]
            }

            else -> {}
        }

        // Analytics receives the weight already converted to metric.
        weight?.let {
            analytics.trackWeightChanged(UnitConverter.convert(it, UnitSystem.METRIC))
        }

        // Height and weight are stored as metric values, while age, gender and units are saved as
        // picked.
        saveProfileUpdatesUseCase.updateProfile(
            ProfileUpdate(
                age = age,
                height = height?.let { UnitConverter.convert(it, UnitSystem.METRIC) }?.value,
                weight = weight?.let { UnitConverter.convert(it, UnitSystem.METRIC) }?.value,
                gender = gender,
                units = units
            )
        )
    }

    fun onNameChanged(name: String) = viewModelScope.launch(exceptionHandler + EmptyCoroutineContext) {
        val state = stateFlow.value

        // The NAME item is updated locally first, so the text field shows the typed value before
        // the profile round-trip.
        val updated = state.items.map {
            if (it.id == SettingField.NAME.index) it.copy(value = name) else it
        }

        stateFlow.emit(state.copy(items = updated))

        // The name is saved on every keystroke.
        saveProfileUpdatesUseCase.updateProfile(ProfileUpdate(name = name))
    }

    fun onNameFocusChanged(isFocused: Boolean) =
        viewModelScope.launch(exceptionHandler + EmptyCoroutineContext) {
        // On losing focus, the name currently shown in the items is saved again. `first` throws if
        // no NAME item exists.
        if (!isFocused) {
            val state = stateFlow.value
            val name = state.items.first { it.id == SettingField.NAME.index }.value

            saveProfileUpdatesUseCase.updateProfile(ProfileUpdate(name = name))
        }
    }

    fun onFieldClicked(id: Int) {
        val profile = stateFlow.value.profile

        // NAME has no dialog because it is edited inline.
        val dialog: SettingsDialogState = when (SettingField.fromIndex(id)) {
            SettingField.NAME -> return
            SettingField.GENDER -> {
                dialogStateMapper.createGenderState(SettingField.GENDER.index, profile.gender)
            }

            SettingField.AGE -> {
                dialogStateMapper.createAgeState(SettingField.AGE.index, profile.age)
            }

            SettingField.HEIGHT -> {
                dialogStateMapper.createHeightState(
                    SettingField.HEIGHT.index,
                    profile.units,
                    profile.height
                )
            }

            SettingField.WEIGHT -> {
                // Both the analytics event and the picker are seeded from `startWeight`, not from
                // a current weight.
                analytics.trackSettingsOpened(profile.startWeight)

                dialogStateMapper.createWeightState(
                    SettingField.WEIGHT.index,
                    profile.units,
                    profile.startWeight
                )
            }

            SettingField.UNITS -> {
                dialogStateMapper.createUnitsState(SettingField.UNITS.index, profile.units)
            }
        }

        // The dialog is built synchronously. Only the state emission runs in the coroutine.
        viewModelScope.launch(exceptionHandler + EmptyCoroutineContext) {
            stateFlow.emit(stateFlow.value.copy(dialog = dialog))
        }
    }
}
