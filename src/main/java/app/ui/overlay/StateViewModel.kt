/*
 * Holds one exercise's state in a view model, starting from the initial state and then replaced by
 * each non-null state the workout queue emits for that id. Lifecycle events whose stateId matches
 * the current state are routed to pause, resume and the abstract hooks that subclasses implement.
 * Loading starts in the constructor, but events are handled only once a subclass calls
 * observeLifecycleEvents.
 */
package app.ui.overlay

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutines.CoroutineHelpers
import app.coroutines.ScopeProvider
import app.workout3.WorkoutPauseTracker
import app.workout8.ExerciseState
import app.workout8.LifecycleManager
import app.workout8.WorkoutPageLifecycle
import app.workout8.WorkoutQueue
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext

abstract class StateViewModel<T : ExerciseState>(
    initialState: T,
    private val lifecycleManager: LifecycleManager,
    protected val stateManager: WorkoutQueue,
    protected val updateWorkoutPauseUseCase: WorkoutPauseTracker,
    protected val appCoroutineScope: ScopeProvider
) : ViewModel() {

    /**
     * Declared before init, so it already exists when loadState writes to it.
     */
    val state = MutableStateFlow(initialState)

    init {
        loadState(initialState.id)
    }

    protected open fun onEventHandled() {
        // Optional override for any common lifecycle event handling
    }

    protected fun observeLifecycleEvents() {
        // The id is read from state.value for each event, so a loaded state with a different id
        // changes which events pass. Events are handled one at a time, and each waits for the
        // previous handler, including its await call, to return.
        val events = lifecycleManager.lifecycleEvents()
            .filterNotNull()
            .filter { it.stateId == state.value.id }
            .onEach { event ->
                when (event) {
                    is WorkoutPageLifecycle.Play -> resumeWorkout()
                    is WorkoutPageLifecycle.Pause -> pauseWorkout()
                    is WorkoutPageLifecycle.Start -> handleStop()
                    is WorkoutPageLifecycle.Stop -> handleCompletion()
                    is WorkoutPageLifecycle.Exit -> onEventHandled()
                    else -> Unit
                }
            }
        viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            // The empty collector only drives onEach, and collection stops when the view model is
            // cleared.
            events.collect { }
        }
    }

    abstract suspend fun handleCompletion()

    abstract suspend fun handleStop()

    private suspend fun pauseWorkout() {
        // The pause update runs in the app scope so it outlives this view model
        appCoroutineScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            updateWorkoutPauseUseCase.togglePause(true)
        }
        // togglePause(true) is not awaited here, so awaitPauseComplete may start before it has
        // run.
        awaitPauseComplete()
    }

    private suspend fun resumeWorkout() {
        // Unlike pause, this runs in the collecting coroutine and is cancelled with it.
        updateWorkoutPauseUseCase.togglePause(false)
        awaitResumeComplete()
    }

    abstract suspend fun awaitPauseComplete()
    abstract suspend fun awaitResumeComplete()

    private fun loadState(id: String) {
        val states = stateManager.filterById(id)
            .filterNotNull()
            .onEach {
                // T is erased, so this cast is not checked at this point.
                @Suppress("UNCHECKED_CAST")
                state.value = it as T
            }
        viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            states.collect { }
        }
    }
}
