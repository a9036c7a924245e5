/*
 * Backs a screen that shows per-muscle load values and lets the user edit and save them. All state
 * lives in one MutableStateFlow, which the mapper turns into UI state. Init fills that state from
 * the saved muscle load and the profile's gender, and a second collector reports edit-mode toggles
 * to analytics. onEdit snapshots the current load so that onCancel can restore it and saveChanges
 * can skip persisting when nothing changed. Between those calls, updateMuscle changes one field at
 * a time.
 */
package coach.zing.fitness.feature.analytics

import analytics.screen.AnalyticsListener
import app.account.ProfileFetcher
import app.analytics.model.ButtonAction
import app.coroutines.CoroutineHelpers
import app.fitness.Gender
import app.muscle.MuscleLoad
import app.muscle.mapper.MuscleLoadMapper
import app.muscle.recovery.ElmeVoDetailsState
import app.muscle.recovery.ElmeVoDetailsUiState
import app.muscle.recovery.MuscleLoadHolder
import app.elmevo.ElmeVoAnalytics
import app.elmevo.UpdateMuscleFreshness
import app.workout.progress.ExerciseMuscle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ElmeVoDetailsViewModel(
    private val saveMuscleFreshnessUseCase: UpdateMuscleFreshness,
    private val getProfileUseCase: ProfileFetcher,
    private val mapper: MuscleLoadMapper,
    private val callbacks: AnalyticsListener,
    private val muscleLoadSavedState: MuscleLoadHolder,
    private val analytics: ElmeVoAnalytics,
) : ViewModel() {
    /**
     * Holds a default ElmeVoDetailsState until the init coroutine replaces it.
     */
    private val state: MutableStateFlow<ElmeVoDetailsState> =
        MutableStateFlow(value = ElmeVoDetailsState())

    val stateFlow: Flow<ElmeVoDetailsUiState> = state.map(mapper::map)
    /**
     * Snapshot taken by onEdit; before any edit it is the default load, so a save without editing
     * compares against MuscleLoad default.
     */
    private var originalFreshness: MuscleLoad = MuscleLoad.Companion.default
    /**
     * Used only by saveChanges: if saving throws, it clears the loading flag so the screen is not
     * stuck, while isEditing keeps its value.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, _ ->
        state.update { it.copy(isLoading = false) }
    }

    init {
        viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            val profile = getProfileUseCase.getCurrentProfile()
            // A missing profile falls back to MALE.
            val gender = profile?.gender ?: Gender.MALE

            // emit replaces the whole state, so an updateMuscle call that lands before the profile
            // returns is overwritten.
            state.emit(
                ElmeVoDetailsState(
                    muscleLoad = muscleLoadSavedState.muscleLoad,
                    isEditing = false,
                    gender = gender
                )
            )
        }

        // Skip the initial value so only toggles of the edit mode are tracked
        val editingChanges = state.map { it.isEditing }
            .distinctUntilChanged()
            .drop(1)
            .onEach {
                analytics.trackDetailsScreen(isEditMode = it)
            }

        // Collecting with an empty body is what runs the onEach side effect; without this launch,
        // no toggle would be tracked.
        viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            editingChanges.collect { }
        }
    }

    fun onBack() {
        analytics.trackButtonClick(
            buttonName = ButtonAction.BACK,
            isEditMode = state.value.isEditing
        )
        callbacks.onStart()
    }

    fun onCancel() {
        analytics.trackButtonClick(
            buttonName = ButtonAction.CANCEL,
            isEditMode = state.value.isEditing
        )
        // Restores the snapshot taken in onEdit, discarding every change made through updateMuscle
        // since then.
        state.update { it.copy(isEditing = false, muscleLoad = originalFreshness) }
    }

    fun onEdit() {
        analytics.trackButtonClick(
            buttonName = ButtonAction.EDIT,
            isEditMode = state.value.isEditing
        )
        // Taken before isEditing flips, so the snapshot is the load as it was before editing
        // started.
        originalFreshness = state.value.muscleLoad
        state.update { it.copy(isEditing = true) }
    }

    fun onScreenShown() {
        analytics.trackDetailsScreen(isEditMode = state.value.isEditing)
    }

    fun saveChanges() = viewModelScope.launch(exceptionHandler + EmptyCoroutineContext) {
        analytics.trackButtonClick(
            buttonName = ButtonAction.SAVE,
            isEditMode = state.value.isEditing
        )

        // Set before the save so the UI shows loading while the suspending call runs.
        state.update { it.copy(isLoading = true) }
        val muscleLoad = state.value.muscleLoad

        // When the load equals the snapshot, nothing is saved or flushed, but the recovery change
        // below is still tracked.
        if (muscleLoad != originalFreshness) {
            saveMuscleFreshnessUseCase.saveMuscleFreshness(muscleLoad)
            callbacks.onFlush()
        }

        analytics.trackRecoveryChange(
            before = originalFreshness,
            after = state.value.muscleLoad
        )

        // Reached only if the save did not throw; otherwise the handler clears isLoading alone.
        state.update { it.copy(isLoading = false, isEditing = false) }
    }

    fun updateMuscle(itemId: String, value: Float) {
        // Keys that ExerciseMuscle.fromKey does not resolve are ignored without changing state.
        val muscle = ExerciseMuscle.fromKey(itemId) ?: return
        state.update { currentState ->
            currentState.copy(
                muscleLoad = with(currentState.muscleLoad) {
                    // Each enum value maps to one field; ABS writes to the core field.
                    when (muscle) {
                        ExerciseMuscle.CHEST -> copy(chest = value)
                        ExerciseMuscle.SHOULDERS -> copy(shoulders = value)
                        ExerciseMuscle.BACK -> copy(back = value)
                        ExerciseMuscle.ABS -> copy(core = value)
                        ExerciseMuscle.BICEPS -> copy(biceps = value)
                        ExerciseMuscle.TRICEPS -> copy(triceps = value)
                        ExerciseMuscle.GLUTES -> copy(glutes = value)
                        ExerciseMuscle.LOWER_BACK -> copy(lowerBack = value)
                        ExerciseMuscle.HAMSTRINGS -> copy(hamstrings = value)
                        ExerciseMuscle.QUADRICEPS -> copy(quadriceps = value)
                    }
                }
            )
        }
    }

}
