/*
 * Drives the options menu for one workout exercise by mirroring the shared ModifyExerciseState
 * from SolneNoStateHolder into a SolneNoUiState. Menu clicks become analytics events, navigation,
 * or use-case calls. The holder's state is the single source of truth: every action ends by
 * writing Gone into it, and the collector in init maps that back to a null uiState. Click handlers
 * read the last received state through currentState, so they do nothing until a Visible state has
 * arrived.
 */
package coach.zing.fitness.feature.workout.gym.modify

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutines.exceptionHandler
import app.exercise.ExerciseSetResolver
import app.navigation.ExerciseNavigationListener
import app.workout3.WorkoutCustomizer
import app.workout3.WorkoutSessionUseCase
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import solneno.SolneNoUiState
import solneno.ModifyExerciseEvents

class SolneNoViewModel(
    private val modifyExerciseCallbacks: ExerciseNavigationListener,
    private val deleteExerciseUseCase: WorkoutSessionUseCase,
    private val postponeExerciseUseCase: WorkoutCustomizer,
    private val dialogStateHolder: SolneNoStateHolder,
    private val addRemoveAnalytics: ExerciseSetResolver,
    private val dialogAnalytics: ModifyExerciseEvents,
) : ViewModel() {

    /**
     * Set in onEach just before each collect step, so it matches the state uiState was built from;
     * it is null only before the first emission.
     */
    private var currentState: ModifyExerciseState? = null
    val uiState: MutableStateFlow<SolneNoUiState?> = MutableStateFlow(null)

    init {
        // Keep the latest dialog state around for the click handlers.
        val stateFlow = dialogStateHolder.state
            .onEach { currentState = it }
        viewModelScope.launch(exceptionHandler + EmptyCoroutineContext) {
            stateFlow
                .collect { state ->
                    uiState.value = when (state) {
                        ModifyExerciseState.Gone -> null
                        is ModifyExerciseState.Visible -> {
                            // Fires once for each Visible value received from the holder, not once
                            // per click.
                            dialogAnalytics.trackMoreOptionsOpened(state.screenName)
                            val exercise = state.exerciseWithProgress.exercise
                            val modification = state.exerciseWithProgress.modification
                            // Each capability flag is copied from the exercise's modification, and
                            // the menu always starts open with the delete confirmation hidden.
                            SolneNoUiState(
                                title = exercise.title,
                                isMenuVisible = true,
                                exercisePrimaryId = exercise.exercisePrimaryId,
                                isReplaceAvailable = modification.isAllowed,
                                isPostponeAvailable = modification.isReorderAllowed,
                                isRemoveAvailable = modification.isRemovingAllowed,
                                isDeleteDialogVisible = false,
                            )
                        }
                    }
                }
        }
    }

    fun hideDialog() {
        // Writing Gone to the shared holder is what closes the menu; the init collector then sets
        // uiState to null.
        dialogStateHolder.state.value = ModifyExerciseState.Gone
    }

    fun onPostponeClicked() {
        val state = currentState as? ModifyExerciseState.Visible ?: return
        dialogAnalytics.trackPostponeExercise(state.screenName)
        val workoutId = state.workoutId
        val exercisePrimaryId = state.exerciseWithProgress.exercise.exercisePrimaryId
        // workoutId and exercisePrimaryId are read before launching, so the coroutine keeps them
        // even though hideDialog runs right away without waiting.
        viewModelScope.launch(exceptionHandler + EmptyCoroutineContext) {
            postponeExerciseUseCase.applyCustomization(workoutId, exercisePrimaryId)
        }
        hideDialog()
    }

    fun onCloseClicked() {
        val state = currentState as? ModifyExerciseState.Visible ?: return
        dialogAnalytics.trackExerciseRemovalKept(state.source)
        hideDialog()
    }

    fun onDeleteClicked() {
        val state = currentState as? ModifyExerciseState.Visible ?: return
        dialogAnalytics.trackRemoveExerciseOption(state.screenName)
        // With confirmation, only uiState changes: the menu is swapped for the delete dialog while
        // the holder stays Visible, so a later deleteExercise call still finds the state; a null
        // uiState stays null.
        if (state.confirmOnDelete) {
            uiState.update { it?.copy(isMenuVisible = false, isDeleteDialogVisible = true) }
        } else {
            deleteExercise()
        }
    }

    fun onEditClicked() {
        val state = currentState as? ModifyExerciseState.Visible ?: return
        val exercise = state.exerciseWithProgress.exercise
        modifyExerciseCallbacks.onEditExercise(
            exerciseIndex = exercise.index,
            exerciseId = exercise.exerciseId,
            workoutId = state.workoutId,
            setId = state.setId,
            source = state.source,
        )
        hideDialog()
    }

    /**
     * fromConfirmation only adds the confirmation analytics event; the deletion steps are the same
     * either way.
     */
    fun deleteExercise(fromConfirmation: Boolean = false) {
        val state = currentState as? ModifyExerciseState.Visible ?: return
        if (fromConfirmation) {
            dialogAnalytics.trackExerciseRemovalConfirmed(state.source)
        }
        val exercise = state.exerciseWithProgress.exercise
        viewModelScope.launch(exceptionHandler + EmptyCoroutineContext) {
            addRemoveAnalytics.updateSelectedSet(
                workoutId = state.workoutId,
                exerciseId = state.exerciseWithProgress.exercise.exercisePrimaryId,
                setType = state.source,
            )
            deleteExerciseUseCase.refreshWorkout(state.workoutId, exercise.exercisePrimaryId)
            // The menu hides only after both suspend calls return; if either throws,
            // exceptionHandler receives the error and the menu stays open.
            hideDialog()
        }
    }
}
