/*
 * Runs a program-settings screen. It keeps a ProgramSettingsState in a MutableStateFlow, maps it
 * to UI state for observers, and refreshes it from a profile flow that is collected in
 * viewModelScope. User actions either open a dialog for a ProfileQuestion, navigate to another
 * screen, or turn picker positions into a ProfileUpdate that is saved through the profile updater.
 * A ProgramSettingsEditor shares the same state flow and scope, so its edits and the view model's
 * edits land in one state. Many actions also report analytics events.
 */
package coach.zing.fitness.feature.settings.program

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.ProfileFlowCombiner
import app.account.ProfileUpdater
import app.analytics.model.OperationResult
import app.analytics.settings.SettingsEventTracker
import app.callbacks.ActionCallbacks
import app.coroutines.CoroutineHelpers
import app.fitness.FitnessGoal
import app.fitness.FitnessLevel
import app.fitness.ProfileUpdate
import app.fitness.UserProfile
import app.fitness.WorkoutDuration
import app.navigation.Navigator
import app.preset.PresetScreenMapper
import app.prefs.TaskQueue
import app.profilesetup.ProgramSettingsEditor
import app.settings.restrictions.SettingsHeaderHost
import app.settings2.WorkoutPlanSpotlight
import app.settings3.ProfileSync
import app.workout.reset.ProfileQuestion
import app.workout.reset.ProgramSettingsState
import app.workout.reset.ProgramSettingsUiState
import equipment.EquipmentTracker
import equipment.route.SettingsToggleHost
import goal.settings.ChangeGoalScreen
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import profile.settings.SettingsCheckHost
import ui.workout.WorkoutStateMapper

class ProgramSettingsViewModel(
    private val mapper: PresetScreenMapper,
    private val programSettingsStateMapper: WorkoutStateMapper,
    private val settingsCallbacks: ActionCallbacks,
    private val saveProfileUpdatesUseCase: ProfileUpdater,
    private val settingsUpdateManager: ProfileSync,
    private val analytics: SettingsEventTracker,
    private val equipmentAnalytics: EquipmentTracker,
    private val navigator: Navigator,
    observeProfileUseCase: ProfileFlowCombiner,
    val spotlightQueue: TaskQueue,
    workoutPlanSpotlight: WorkoutPlanSpotlight
) : ViewModel() {

    /**
     * Single state holder for the screen, starting from a default ProgramSettingsState; the editor
     * writes to this same instance.
     */
    private val mutableState = MutableStateFlow(ProgramSettingsState())

    /**
     * The editor gets the live state flow and the view model scope, so its changes reach observers
     * through state without any copying back.
     */
    private val editor = ProgramSettingsEditor(
        state = mutableState,
        programSettingsStateMapper = programSettingsStateMapper,
        saveProfileUpdatesUseCase = saveProfileUpdatesUseCase,
        scope = viewModelScope
    )

    /**
     * Each collector gets every state value passed through mapper.map; nothing is cached between
     * collectors.
     */
    val state: Flow<ProgramSettingsUiState> = mutableState.map { mapper.map(it) }

    /**
     * Last profile received; while it is null, dialogs are not shown and picker durations are not
     * resolved.
     */
    private var currentProfile: UserProfile? = null

    init {
        // For each profile, the editor is updated first. Analytics compares the old profile with
        // the new one only when an old one exists, so the first emission is not tracked.
        // currentProfile is then replaced before the state is rebuilt from the profile.
        val profileFlow = observeProfileUseCase.profileFlow().onEach { profile ->
            editor.setProfile(profile)
            currentProfile?.let { analytics.trackProfileChanges(it, profile) }
            currentProfile = profile
            mutableState.update { state ->
                programSettingsStateMapper.updateState(state, profile)
            }
        }

        // Collects the profile flow for the lifetime of the view model; the work happens in onEach.
        viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            profileFlow.collect { }
        }

        // The spotlight is queued once, when the view model is built.
        spotlightQueue.enqueue(workoutPlanSpotlight)
    }

    fun clearFilters() {
        // Hides the workout plan panel; the WORKOUT_PLAN branch of onSectionClicked shows it.
        mutableState.update { it.copy(changeWorkoutPlanState = it.changeWorkoutPlanState.copy(isVisible = false)) }
    }

    fun selectItem(id: String, isSelected: Boolean) {
        editor.onOptionSelected(id, isSelected)
    }

    fun onClose() {
        settingsCallbacks.onStart()
        settingsUpdateManager.start()
    }

    fun clearSaveFlag() = viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
        // Closes whichever dialog is open by emitting a copy of the current state with dialog set
        // to null.
        mutableState.emit(mutableState.value.copy(dialog = null))
    }

    fun clearErrorFlag() = viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
        // Same effect as clearSaveFlag: any open dialog is closed.
        mutableState.emit(mutableState.value.copy(dialog = null))
    }

    fun onPickerScrolled(leftIndex: Int, rightIndex: Int) {
        // The picker acts only when the open dialog's id matches a ProfileQuestion; otherwise it
        // returns without saving anything.
        val questionType = ProfileQuestion.entries.firstOrNull { it.id == mutableState.value.dialog?.id } ?: return

        // Each branch sets at most one field, so every save changes only the question being
        // edited.
        var profileUpdate = ProfileUpdate()

        when (questionType) {
            ProfileQuestion.FITNESS_LEVEL -> {
                // leftIndex indexes the enum entries directly; an index past the last entry throws
                // before any coroutine starts.
                val fitnessLevel = FitnessLevel.entries[leftIndex]
                profileUpdate = profileUpdate.copy(fitnessLevel = fitnessLevel)
            }

            ProfileQuestion.GOAL -> {
                val goal = FitnessGoal.entries[leftIndex]
                profileUpdate = profileUpdate.copy(primaryGoal = goal)
            }

            ProfileQuestion.WORKOUT_SCHEDULE -> {
                // Picker positions are zero-based, so index 0 saves 1 and index 4 saves 5.
                val schedule = leftIndex + 1
                profileUpdate = profileUpdate.copy(trainingFrequency = schedule)
            }

            ProfileQuestion.WORKOUT_DURATION -> {
                // While plan changes are pending, the picker position goes to the editor and no
                // duration is saved here.
                if (mutableState.value.changeWorkoutPlanState.hasChanges) {
                    editor.selectProfileOption(leftIndex)
                    return
                }
                // With no environment, the update stays empty but is still saved. An index outside
                // the list yields a null duration.
                val environment = currentProfile?.preferredEnvironment
                if (environment != null) {
                    val durations = WorkoutDuration.allSecondsFor(environment)
                    val duration = durations.getOrNull(leftIndex)
                    profileUpdate = profileUpdate.copy(preferredWorkoutDuration = duration)
                }
            }

            else -> return
        }

        // The dialog is closed before the save, and the save runs under the shared exception
        // handler.
        viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            mutableState.emit(mutableState.value.copy(dialog = null))
            saveProfileUpdatesUseCase.updateProfile(profileUpdate)
        }
    }

    fun onCancel() {
        // Records the cancel outcome, then lets the editor show its exit dialog.
        analytics.trackPlanReset(OperationResult.CANCEL)
        editor.showExitDialog()
    }

    fun onBack() {
        analytics.trackPlanSettingsOpened()
    }

    /**
     * Returns the launched Job. An unknown section id ends the coroutine quietly.
     */
    fun onSectionClicked(sectionId: Int) = viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
        val question = ProfileQuestion.entries.firstOrNull { it.id == sectionId } ?: return@launch

        // A dialog appears only when a profile is loaded and the mapper returns a prompt; the
        // analytics and navigation below run either way.
        currentProfile?.let {
            val dialog = programSettingsStateMapper.toGoalPrompt(question.id, it)
            if (dialog != null) {
                mutableState.emit(mutableState.value.copy(dialog = dialog))
            }
        }

        when (question) {
            ProfileQuestion.FITNESS_LEVEL -> analytics.trackTrainingSettingsOpened()

            ProfileQuestion.GOAL -> {
                analytics.trackAccountSettingsOpened()
                navigator.navigate(ChangeGoalScreen.instance)
            }

            ProfileQuestion.WORKOUT_SCHEDULE -> analytics.trackUnitSettingsOpened()
            // Reports the current duration, which may be null before a profile arrives.
            ProfileQuestion.WORKOUT_DURATION -> analytics.trackWeightChanged(currentProfile?.preferredWorkoutDuration)
            ProfileQuestion.WORKOUT_PLAN -> {
                analytics.trackCalisthenicsToggled(currentProfile?.isCalisthenicsEnabled, currentProfile?.preferredEnvironment)
                // Shows the workout plan panel; clearFilters hides it again.
                mutableState.update { it.copy(changeWorkoutPlanState = it.changeWorkoutPlanState.copy(isVisible = true)) }
            }

            ProfileQuestion.PROFILE -> {
                analytics.trackNotificationSettingsOpened()
                navigator.navigate(SettingsCheckHost)
            }

            ProfileQuestion.EQUIPMENT -> {
                navigator.navigate(SettingsToggleHost)

                // If no profile is loaded, empty equipment lists are reported.
                val gymEquipment = currentProfile?.gymEquipment ?: emptyList()
                val homeEquipment = currentProfile?.homeEquipment ?: emptyList()
                equipmentAnalytics.trackEquipmentChanged(gymEquipment, homeEquipment)
            }

            ProfileQuestion.HEALTH_RESTRICTIONS -> navigator.navigate(SettingsHeaderHost)
            else -> {}
        }
    }

    fun onContinue() {
        // Records the continue outcome, then has the editor apply the selected mode.
        analytics.trackPlanReset(OperationResult.CONTINUE)
        editor.applySelectedMode()
    }
}
