/*
 * Edits a user's workout program settings by collecting changes in a pending ProfileUpdate and
 * driving a shared ProgramSettingsState flow. Picking a plan option applies it at once, or opens a
 * reset overlay when calisthenics is involved; applySelectedMode later applies the overlay's
 * choice. Once a mode is applied, a pending environment that differs from the change-plan state
 * shows a workout-duration prompt; otherwise the update is saved. Answering the prompt sets the
 * duration and saves. Every save attempt clears the pending update and resets the dialog,
 * change-plan and overlay states.
 */
package app.profilesetup

import app.account.ProfileUpdater
import app.coroutines.CoroutineHelpers
import app.fitness.ProfileUpdate
import app.fitness.TrainingLocation
import app.fitness.UserProfile
import app.fitness.WorkoutDuration
import app.workout.reset.ChangeWorkoutPlanState
import app.workout.reset.ProfileQuestion
import app.workout.reset.ProgramSettingsState
import app.workout.reset.ResetWorkoutPlanOverlayState
import app.workout.reset.ChangeWorkoutPlanState.WorkoutPlanType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.workout.WorkoutStateMapper

class ProgramSettingsEditor(
    private val state: MutableStateFlow<ProgramSettingsState>,
    private val programSettingsStateMapper: WorkoutStateMapper,
    private val saveProfileUpdatesUseCase: ProfileUpdater,
    private val scope: CoroutineScope
) {
    /**
     * Set through setProfile. While it is null, confirmation depends only on the chosen mode and
     * no duration prompt is built.
     */
    private var profile: UserProfile? = null
    fun getProfile() = profile

    /**
     * Pending changes. They are replaced by an empty update after each save attempt, whether it
     * succeeds or fails.
     */
    private var profileState = ProfileUpdate()

    private fun hasProfileChanged(): Boolean {
        // A null pending environment counts as a change unless the state's environment is also
        // null.
        return profileState.environment != state.value.changeWorkoutPlanState.environment
    }

    fun showExitDialog() {
        state.update { current ->
            current.copy(
                changeWorkoutPlanState = current.changeWorkoutPlanState.copy(isVisible = true),
                resetWorkoutPlanOverlayState = ResetWorkoutPlanOverlayState()
            )
        }
    }

    fun selectProfileOption(optionIndex: Int) = scope.launch(CoroutineHelpers.exceptionHandler) {
        val environment = profileState.environment ?: profile?.preferredEnvironment
        if (environment != null) {
            // getOrNull turns an out-of-range index into a null duration, and that null is still
            // written. For example, index 5 with three options gives null.
            val duration = WorkoutDuration.allSecondsFor(environment).getOrNull(optionIndex)
            profileState = profileState.copy(preferredWorkoutDuration = duration)
        }
        // Saves even when no environment is known, so the duration stays unset.
        saveUpdates()
    }

    fun applySelectedMode() {
        val selectedSection = state.value.resetWorkoutPlanOverlayState.selectedSection
        if (selectedSection != null) {
            applyProgramMode(selectedSection)
        }

        updateWorkoutDuration()
    }

    fun onOptionSelected(id: String, isCurrentSelection: Boolean) {
        // Choosing the option that is already selected leaves everything untouched.
        if (isCurrentSelection) return

        val mode = WorkoutPlanType.fromId(id)
        // Confirmation is needed when leaving calisthenics or when entering it.
        val requiresConfirmation = profile?.isCalisthenicsEnabled == true || mode == WorkoutPlanType.HOME_CALISTHENICS

        if (requiresConfirmation) {
            state.update { current ->
                val next = current.changeWorkoutPlanState.copy(isVisible = false)

                // Tells the overlay that the switch is away from calisthenics.
                val coreMuscleClicked = profile?.isCalisthenicsEnabled == true

                current.copy(
                    changeWorkoutPlanState = next,
                    resetWorkoutPlanOverlayState = ResetWorkoutPlanOverlayState(
                        selectedSection = mode,
                        isVisible = true,
                        switchFromCalisthenics = coreMuscleClicked,
                    )
                )
            }
        } else {
            // No confirmation needed, so the mode is applied and the duration flow follows
            // immediately.
            applyProgramMode(mode)
            updateWorkoutDuration()
        }
    }

    fun setProfile(profile: UserProfile?) {
        this.profile = profile
    }

    private fun updateWorkoutDuration() {
        if (hasProfileChanged()) {
            profile?.let { profile ->
                val environment = profileState.environment ?: profile.preferredEnvironment

                // Builds the prompt from a profile copy that carries the pending environment, so
                // duration options match the new location. If no prompt is built, nothing is
                // saved.
                programSettingsStateMapper.toGoalPrompt(
                    index = ProfileQuestion.WORKOUT_DURATION.id,
                    profile = profile.copy(
                        preferredEnvironment = environment
                    )
                )?.let { goalPrompt ->
                    state.update {
                        it.copy(
                            dialog = goalPrompt,
                            changeWorkoutPlanState = it.changeWorkoutPlanState.copy(hasChanges = true)
                        )
                    }
                }
            }
        } else {
            // No environment change, so the pending update is saved in the background.
            scope.launch(CoroutineHelpers.exceptionHandler) {
                saveUpdates()
            }
        }
    }


    private fun applyProgramMode(mode: WorkoutPlanType) {
        // Any other plan type leaves the pending update as it is.
        when (mode) {
            WorkoutPlanType.HOME -> {
                profileState = profileState.copy(
                    environment = TrainingLocation.HOME,
                    isCalisthenicsEnabled = false
                )
            }

            WorkoutPlanType.GYM -> {
                profileState = profileState.copy(
                    environment = TrainingLocation.GYM,
                    isCalisthenicsEnabled = false
                )
            }

            WorkoutPlanType.HOME_CALISTHENICS -> {
                profileState = profileState.copy(
                    environment = TrainingLocation.HOME,
                    isCalisthenicsEnabled = true
                )
            }

            else -> Unit
        }
    }

    private suspend fun saveUpdates() {
        try {
            // If this throws, the catch block still resets local and UI state.
            saveProfileUpdatesUseCase.updateProfile(profileState)
            profileState = ProfileUpdate()
            state.update {
                it.copy(
                    dialog = null,
                    changeWorkoutPlanState = ChangeWorkoutPlanState(),
                    resetWorkoutPlanOverlayState = ResetWorkoutPlanOverlayState()
                )
            }
        } catch (exception: Throwable) {
            profileState = ProfileUpdate()
            state.update {
                it.copy(
                    dialog = null,
                    changeWorkoutPlanState = ChangeWorkoutPlanState(),
                    resetWorkoutPlanOverlayState = ResetWorkoutPlanOverlayState()
                )
            }
            // Rethrown so the launching coroutine's exception handler receives it.
            throw exception
        }
    }
}
