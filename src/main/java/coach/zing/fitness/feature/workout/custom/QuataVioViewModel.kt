/*
 * Holds the form state for building a custom workout, fills it from profile, equipment and injury
 * data, and saves a request built from it. All methods share one MutableStateFlow of
 * QuataVioState, and the UI reads it through stateFlow after uiStateMapper turns it into form
 * state. Init selects full body, loads the profile gender, syncs equipment and starts two
 * collectors that keep settingsItems current. The public intent methods change that state.
 * saveWorkout reads the state, builds a request, sets isLoading around the save, then logs and
 * reports the result.
 */
package coach.zing.fitness.feature.workout.custom

import workout.analytics.WorkoutLogger
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutines.CoroutineHelpers
import app.workout.ui2.CustomWorkoutType
import app.workout.ui2.QuataVioState
import app.workout.ui2.WorkoutDurationOption
import app.workout.ui2.WorkoutIntensity
import app.workout.ui2.WorkoutTargetMusclesGroup
import workout.equipment.EquipmentFlowProvider
import workout.equipment.ProfileEquipmentSync
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.workout.mapper3.WorkoutFormMapper
import app.workout.mapper3.WorkoutOptionsProvider
import app.workout.mapper3.WorkoutRequestBuilder
import app.account.ProfileFetcher
import app.injury.InjuryQuery
import app.workout.Environment
import app.workout.WorkoutTypeEquipment
import app.quatavio.QuataVioView
import app.workout3.SaveWorkoutUseCase
import app.workout3.UserWorkoutsUseCase
import app.workout3.WorkoutTypeEquipmentUseCase

class QuataVioViewModel(
    private val fetchCustomWorkoutUseCase: SaveWorkoutUseCase,
    private val getSelectedWorkoutEquipmentUseCase: WorkoutTypeEquipmentUseCase,
    private val syncCustomWorkoutEquipmentWithProfileUseCase: ProfileEquipmentSync,
    private val getSelectedHealthRestrictionsUseCase: UserWorkoutsUseCase,
    private val observeSelectedWorkoutEquipmentUseCase: EquipmentFlowProvider,
    private val observeSelectedHealthRestrictionsUseCase: InjuryQuery,
    private val getProfileUseCase: ProfileFetcher,
    private val callbacks: QuataVioView,
    private val uiStateMapper: WorkoutFormMapper,
    private val stateMapper: WorkoutOptionsProvider,
    private val configMapper: WorkoutRequestBuilder,
    private val analytics: WorkoutLogger
) : ViewModel() {

    /**
     * Every change goes through update, which retries its lambda if another update wins the race,
     * so lambdas here may run more than once.
     */
    private val state = MutableStateFlow(QuataVioState())

    /**
     * Cold mapping: each collector runs buildFormState once per state emission.
     */
    val stateFlow = state.map { uiStateMapper.buildFormState(it) }

    init {
        // This runs synchronously before any coroutine is launched, so full body is already
        // selected when the other init steps start.
        setTargetMuscleGroup(WorkoutTargetMusclesGroup.FULL_BODY)
        loadProfile()
        syncEquipment()
        observeInjuries()
        observeWorkoutOptions()
        analytics.logProgramTabOpened()
    }

    private fun loadProfile() {
        viewModelScope.launch(CoroutineHelpers.exceptionHandler) {
            // A missing profile or gender leaves the default gender in state.
            val notNullProfile = getProfileUseCase.getCurrentProfile()
                ?: return@launch
            val gender = notNullProfile.gender ?: return@launch
            state.update {
                it.copy(
                    gender = gender,
                )
            }
        }
    }

    /**
     * A null group is ignored. Two separate updates follow: the first marks only the matching
     * group as selected and the second replaces the load list, so a collector may see the state
     * between them.
     */
    private fun setTargetMuscleGroup(muscleGroup: WorkoutTargetMusclesGroup?) {
        muscleGroup?.let { targetMuscle ->
            state.update {
                it.copy(
                    targetMuscles = it.targetMuscles.map {
                        it.copy(
                            isSelected = it.group == targetMuscle
                        )
                    }
                )
            }
            state.update {
                it.copy(
                    targetMusclesLoad = stateMapper.getSelectedMuscleStates(
                        targetMuscle
                    )
                )
            }
        }
    }

    private fun syncEquipment() {
        // Fire-and-forget; a failure goes to the shared exception handler and leaves state
        // untouched.
        viewModelScope.launch(CoroutineHelpers.exceptionHandler) {
            syncCustomWorkoutEquipmentWithProfileUseCase.syncProfileEquipment()
        }
    }

    private fun observeInjuries() {
        val injuries = observeSelectedHealthRestrictionsUseCase.getInjuries()
            .onEach { injuries ->
                state.update {
                    // Only the size of this equipment list is used. Together with the latest
                    // injuries it rebuilds settingsItems each time the injury flow emits.
                    val options = getSelectedWorkoutEquipmentUseCase
                        .getWorkoutEquipment(
                            environment = it.location,
                            workoutTypeEquipment = stateMapper.toWorkoutCategory(state.value.customWorkoutType)
                        )
                    it.copy(
                        settingsItems = stateMapper
                            .getFilterOptions(
                                options.size,
                                injuries
                            )
                    )
                }
            }
        // collect() with no action only drives onEach; the job ends when viewModelScope is
        // cleared.
        viewModelScope.launch(CoroutineHelpers.exceptionHandler) {
            injuries.collect()
        }
    }

    private fun observeWorkoutOptions() {
        // Each state emission cancels the previous equipment subscription and resubscribes with
        // the current location and workout type. Switching the environment therefore moves the
        // observation to the new equipment set.
        val workouts = state.transformLatest {
            emitAll(
                observeSelectedWorkoutEquipmentUseCase.observeEquipment(
                    environment = state.value.location,
                    workoutTypeEquipment = stateMapper.toWorkoutCategory(state.value.customWorkoutType)
                )
            )
        }.onEach { options ->
            state.update {
                it.copy(
                    settingsItems = stateMapper
                        .getFilterOptions(
                            options.size,
                            getSelectedHealthRestrictionsUseCase.loadWorkouts()
                        )
                )
            }
        }
        viewModelScope.launch(CoroutineHelpers.exceptionHandler) {
            workouts.collect()
        }
    }

    // ── Public intent methods ─────────────────────────────────────────────────

    fun onOptionsItemSelected(itemId: Int) {
        // Id 0 opens equipment for the current location, id 1 shows the empty state, and any other
        // id does nothing. For example, CALISTHENICS maps to WorkoutTypeEquipment.CALISTHENICS,
        // while STRENGTH falls to DEFAULT.
        when (itemId) {
            0 -> {
                val cw = state.value
                callbacks.showWorkout(
                    cw.location,
                    when (cw.customWorkoutType) {
                        CustomWorkoutType.CALISTHENICS -> WorkoutTypeEquipment.CALISTHENICS
                        CustomWorkoutType.RECOVERY -> WorkoutTypeEquipment.RECOVERY
                        else -> WorkoutTypeEquipment.DEFAULT
                    }
                )
            }

            1 -> callbacks.showEmptyState()
        }


    }

    fun onSuperSetsToggled(isChecked: Boolean) {
        state.update {
            it.copy(superSetsEnabled = isChecked)
        }
    }

    /**
     * Flips only the load whose muscle key equals id. The second update then rebuilds
     * targetMuscles from every load still selected. For example, deselecting one of two selected
     * loads leaves getMuscleSelections with a single muscle.
     */
    fun onTargetMuscleLoadToggled(id: String) {
        state.update {
            it.copy(
                targetMusclesLoad = it.targetMusclesLoad.map { m ->
                    if (m.muscle.key == id) m.copy(isSelected = !m.isSelected) else m
                }
            )
        }
        state.update {
            val selected = it.targetMusclesLoad
                .filter { it.isSelected }
                .map { it.muscle }
            it.copy(targetMuscles = stateMapper.getMuscleSelections(selected))
        }
    }

    fun onMuscleGroupSelected(id: String) {
        // Ids that don't map to a group are ignored.
        WorkoutTargetMusclesGroup.fromValue(id)
            ?.let { setTargetMuscleGroup(it) }
    }

    fun onDurationSelected(id: String) {
        val time = WorkoutDurationOption.fromValue(id) ?: return
        state.update {
            it.copy(time = time)
        }
    }

    /**
     * HIIT forces HIGH intensity and full body. RECOVERY keeps the current intensity but selects
     * full body. Other types keep both. For example, switching from a LOW strength workout to HIIT
     * yields HIGH.
     */
    fun onWorkoutTypeSelected(id: String) {
        val type = CustomWorkoutType.fromValue(id) ?: return
        state.update {
            val intensity = if (type == CustomWorkoutType.HIIT) WorkoutIntensity.HIGH
            else it.intensity
            val targetMuscles = if (
                type == CustomWorkoutType.HIIT ||
                type == CustomWorkoutType.RECOVERY
            ) it.targetMuscles.map { tm ->
                tm.copy(isSelected = tm.group == WorkoutTargetMusclesGroup.FULL_BODY)
            }
            else it.targetMuscles
            it.copy(
                customWorkoutType = type,
                targetMuscles = targetMuscles,
                intensity = intensity,
            )
        }
        // RECOVERY also goes through setTargetMuscleGroup so the muscle load list is rebuilt for
        // full body, which the update above doesn't do.
        if (type == CustomWorkoutType.RECOVERY) setTargetMuscleGroup(WorkoutTargetMusclesGroup.FULL_BODY)
    }

    fun onIntensitySelected(id: String) {
        val intensity = WorkoutIntensity.fromLabel(id) ?: return
        state.update {
            it.copy(
                intensity = intensity
            )
        }
    }

    fun onEnvironmentSelected(id: String) {
        val env = Environment.fromValue(id) ?: return
        // GYM forces the STRENGTH type before the location changes.
        if (env == Environment.GYM && state.value.customWorkoutType != CustomWorkoutType.STRENGTH) {
            state.update {
                it.copy(
                    customWorkoutType = CustomWorkoutType.STRENGTH
                )
            }
        }
        // A new environment resets time to that environment's default and replaces the presets.
        // Supersets are shown only for GYM, but superSetsEnabled keeps its last value.
        state.update {
            it.copy(
                location = env,
                time = stateMapper.getDurationForEnvironment(env),
                timePresets = stateMapper.getDurationOptions(env),
                superSetsVisible = env == Environment.GYM,
            )
        }
    }

    fun onNoOp() {}

    fun onLoadingDismissed() {
        callbacks.hideLoading()
    }

    /**
     * Returns the Job so a caller can wait for or cancel the save. With no profile it returns
     * before isLoading is set, and nothing is saved.
     */
    fun saveWorkout(): Job = viewModelScope.launch(CoroutineHelpers.exceptionHandler) {
        val profile = getProfileUseCase.getCurrentProfile() ?: return@launch

        // Equipment and injuries are fetched once and passed to both the request and analytics, so
        // both see the same values.
        val baseEquipment = getSelectedWorkoutEquipmentUseCase.getWorkoutEquipment(
            environment = state.value.location,
            workoutTypeEquipment = stateMapper.toWorkoutCategory(state.value.customWorkoutType)
        )
        val injuries = getSelectedHealthRestrictionsUseCase.loadWorkouts()
        val request = configMapper.buildRequest(
            state = state.value,
            profile = profile,
            equipment = baseEquipment,
            injuries = injuries
        )
        state.update { it.copy(isLoading = true) }
        // The finally clears isLoading even if saving throws. The exception then goes to the
        // handler, and the logging and message below are skipped.
        val workoutId = try {
            fetchCustomWorkoutUseCase.saveWorkout(request)
        } finally {
            state.update { it.copy(isLoading = false) }
        }
        // Logs the state as it is after the save, which can differ from the state used for the
        // request if the user changed the form in the meantime.
        analytics.logWorkoutEvent(
            workoutId = workoutId,
            state = state.value,
            equipment = baseEquipment,
            injuries = injuries
        )
        callbacks.showMessage(workoutId)
    }
}
