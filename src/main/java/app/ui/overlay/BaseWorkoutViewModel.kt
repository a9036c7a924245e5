/*
 * Base ViewModel for a paged workout screen. It loads the workout, its sets, the profile, the
 * config and the remaining progress, builds one ExerciseState per page and hands them to the
 * WorkoutQueue. It also keeps one MutableStateFlow of overlay, pause, page and completion flags,
 * which uiState maps for the UI. start() launches collectors that copy the queue index, the
 * queue's current state and lifecycle events into that flow, and that rebuild pages when the
 * workout's sets change. User actions toggle overlay flags and dispatch Play, Pause, Start, Stop
 * or Exit events for page ids. Subclasses supply workoutId and decide which page to show after a
 * rebuild.
 */
package app.ui.overlay

import analytics.workout.WorkoutAnalytics
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.ProfileFlowCombiner
import app.coroutines.CoroutineHelpers
import app.coroutines.ScopeProvider
import app.fitness.UserProfile
import app.player.PlayerHolder
import app.progress.WorkoutObserver
import app.progress.WorkoutProgressTracker
import app.ui.mapper.StateUiMapper
import app.workout.Workout
import app.workout.WorkoutConfig
import app.workout.WorkoutSet
import app.workout.WorkoutSetWithProgress
import app.workout.WorkoutStatus
import app.workout3.FinishWorkoutUseCase
import app.workout3.GetSetExerciseChangesUseCase
import app.workout3.GetWorkoutByIdUseCase
import app.workout3.GetWorkoutConfigUseCase
import app.workout3.GetWorkoutExerciseSetsUseCase
import app.workout3.GetWorkoutNumberUseCase
import app.workout3.ObserveWorkoutById
import app.workout3.RefreshUseCase
import app.workout.ExerciseChanges as SetExerciseChange
import app.workout3.WorkoutPauseTracker
import app.workout3.WorkoutProgressClearer
import app.workout8.ExerciseState
import app.workout8.LifecycleManager
import app.workout8.WorkoutFlowState
import app.workout8.WorkoutPageLifecycle
import app.workout8.WorkoutQueue
import app.workout8.WorkoutScreenState
import app.workout8.WorkoutStateMapper
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import workout.dialog.WorkoutFinishClickEvent
import workout.progress2.WarmupAdvancer

/**
 * Subclasses must make workoutId readable before start() runs, because every loader and observer
 * launched there reads it. onCleared releases the queue, the lifecycle manager, the player holder
 * and the workout observer.
 */
abstract class BaseWorkoutViewModel(
    protected val saveCurrentWorkoutPageUseCase: WorkoutProgressClearer,
    protected val getWorkoutConfigUseCase: GetWorkoutConfigUseCase,
    protected val getWorkoutByIdUseCase: GetWorkoutByIdUseCase,
    private val observeWorkoutExerciseSetsUseCase: ObserveWorkoutById,
    protected val getWorkoutExercises: GetWorkoutExerciseSetsUseCase,
    protected val getWorkoutNumberUseCase: GetWorkoutNumberUseCase,
    protected val getSetExerciseChangesUseCase: GetSetExerciseChangesUseCase,
    protected val skipWorkoutPartUseCase: WarmupAdvancer,
    protected val stateManager: WorkoutQueue,
    protected val lifecycleManager: LifecycleManager,
    private val exoPlayerPool: PlayerHolder,
    private val workoutCallbacks: ExerciseFlowView,
    protected val stateUiMapper: StateUiMapper,
    private val stateMapper: WorkoutStateMapper,
    protected val observeProfileUseCase: ProfileFlowCombiner,
    private val progressInteractor: WorkoutProgressTracker,
    private val updateWorkoutPauseUseCase: WorkoutPauseTracker,
    private val finishWorkoutUseCase: FinishWorkoutUseCase,
    private val fetchMuscleFreshnessUseCase: RefreshUseCase,
    private val analytics: WorkoutAnalytics,
    private val appCoroutineScope: ScopeProvider,
    private val workoutDataUpdater: WorkoutObserver
    ) : ViewModel() {

    /**
     * Holds the page index last chosen through onPageSelected, and is never set by loadWorkout or
     * reloadPages. While it is null, dispatchPageSwitch starts the target page without stopping or
     * exiting any previous page.
     */
    private var lastLoadedIndex: Int? = null
    /**
     * Set by onFinishRequested and cleared by Confirm and unpauseWorkout. While it is true,
     * onWorkoutVisible does not pause the current page.
     */
    private var finishRequested = false
    /**
     * Becomes true in finishWorkout, through setFinishing, or once the current state is a
     * FinishState. Within this class only setFinishing(false) can clear it again.
     */
    private var isFinishing = false

    /**
     * Every change copies the current value, so fields that a change does not name keep their
     * values.
     */
    protected val mutableState = MutableStateFlow(WorkoutFlowState())

    /**
     * Only shows the overlay and dispatches no Pause event, unlike pauseWithCallback.
     */
    open fun pauseWorkout() {
        mutableState.update { state ->
            state.copy(
                isPauseOverlayVisible = true
            )
        }
    }

    open fun resumeWorkout() {
        mutableState.update { state ->
            state.copy(
                isPauseOverlayVisible = false
            )
        }
    }

    /**
     * reloadPages indexes the rebuilt list with the returned value directly, so it must lie in 0
     * until pages.size or the reload throws.
     */
    abstract fun resolvePageIndex(
        pages: List<ExerciseState>,
        config: WorkoutConfig
    ): Int

    abstract val workoutId: String

    /**
     * uiState is a cold mapped Flow, so stateUiMapper runs separately for each collector on every
     * state emission.
     */
    val uiState: Flow<WorkoutScreenState> =
        mutableState.asStateFlow().map { stateUiMapper.map(it) }
    val exercisesState: StateFlow<List<ExerciseState>>
        get() = stateManager.statesFlow


    /**
     * loadWorkout only launches a coroutine, so the collectors below start before any states are
     * loaded. Each call launches another full set of collectors.
     */
    open fun start() {
        loadWorkout()
        observeExercises()
        observeWorkoutState()
        observeLifecycleState()
        observePageIndex()
        clearPauseState()
        workoutDataUpdater.observeWorkout(workoutId)
    }

    /**
     * Acts as a toggle. If the pause overlay is already visible, the workout resumes and
     * finishRequested is reset at once. Otherwise the overlay is shown and the current page is
     * paused while finishRequested stays true.
     */
    fun onFinishRequested() {
        finishRequested = true
        viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            if (mutableState.value.isPauseOverlayVisible) {
                unpauseWorkout()
            } else {
                pauseWithCallback()
            }
        }
    }

    /**
     * Confirm resumes the workout by hiding both the overlay and the dialog and playing the
     * current page. Dismiss hides only the dialog, leaving the overlay and the page lifecycle
     * untouched.
     */
    fun onFinishClick(workoutFinishClickEvent: WorkoutFinishClickEvent) {
        when (workoutFinishClickEvent) {
            is WorkoutFinishClickEvent.Confirm -> {
                finishRequested = false
                viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
                    mutableState.update { state ->
                        state.copy(
                            isPauseOverlayVisible = false,
                            isEndWorkoutDialogVisible = false
                        )
                    }
                    val id = stateManager.currentId
                    lifecycleManager.dispatch(WorkoutPageLifecycle.Play(id))
                }
            }
            is WorkoutFinishClickEvent.Dismiss -> {
                mutableState.update { state ->
                    state.copy(
                        isEndWorkoutDialogVisible = false
                    )
                }
            }
            is WorkoutFinishClickEvent.Finish -> {
                mutableState.value = mutableState.value.copy(
                    isEndWorkoutDialogVisible = false
                )
                // finishWorkout sets isFinishing before close() is called, and its work runs on
                // appCoroutineScope rather than viewModelScope, so cancelling viewModelScope when
                // the ViewModel is cleared does not cancel it.
                finishWorkout(workoutFinishClickEvent.force)
                workoutCallbacks.close()
            }
        }
    }

    fun onExitRequested() {
        viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            mutableState.update { it.copy(isEndWorkoutDialogVisible = true) }
        }
    }

    /**
     * dispatchPageSwitch must read lastLoadedIndex before it is overwritten. For example, moving
     * from page 2 to page 3 sends Exit and Stop for page 2, then Start for page 3. Moving from
     * page 3 to page 1 sends only Stop for page 3, then Start for page 1.
     */
    fun onPageSelected(index: Int) {
        viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            dispatchPageSwitch(index, lastLoadedIndex)
            val states = stateManager.statesFlow.value
            // This throws for an index outside the current list, which ends the coroutine through
            // the exception handler before seekTo runs.
            val targetState = states[index]
            saveCurrentWorkoutPageUseCase.clearProgress(targetState.id)
            lastLoadedIndex = index
            // Moving the queue index makes observePageIndex update currentPageNumber.
            stateManager.seekTo(index)
        }
    }

    /**
     * Pauses the current page without showing the overlay. It does nothing while a finish is
     * requested or under way.
     */
    open fun onWorkoutVisible() {
        if (!finishRequested && !isFinishing) {
            viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
                val id = stateManager.currentId
                lifecycleManager.dispatch(WorkoutPageLifecycle.Pause(id))
            }
        }
    }

    /**
     * The overlay flag changes at once, while the Pause event is dispatched later from the
     * launched coroutine.
     */
    fun pauseWithCallback() {
        mutableState.update { state ->
            state.copy(
                isPauseOverlayVisible = true
            )
        }
        viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            val id = stateManager.currentId
            lifecycleManager.dispatch(WorkoutPageLifecycle.Pause(id))
        }
    }

    /**
     * Plays the current page but leaves the overlay flag and finishRequested as they are.
     */
    open fun onResumeClick() {
        viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            val id = stateManager.currentId
            lifecycleManager.dispatch(WorkoutPageLifecycle.Play(id))
        }
    }

    fun unpauseWorkout() {
        finishRequested = false
        mutableState.update { state ->
            state.copy(
                isPauseOverlayVisible = false
            )
        }
        viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            val id = stateManager.currentId
            lifecycleManager.dispatch(WorkoutPageLifecycle.Play(id))
        }
    }

    fun skipWorkoutPart() {
        mutableState.update { state ->
            state.copy(
                isPauseOverlayVisible = false
            )
        }
        // Both steps run in one coroutine, so the current page is played before advance() is
        // called.
        viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            val id = stateManager.currentId
            lifecycleManager.dispatch(WorkoutPageLifecycle.Play(id))
            skipWorkoutPartUseCase.advance()
        }
    }

    private fun clearPauseState() {
        // Resets the stored pause flag to false on every start, whatever state the previous
        // session left.
        viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            updateWorkoutPauseUseCase.togglePause(false)
        }
    }

    protected fun setFinishing(value: Boolean) {
        isFinishing = value
    }

    override fun onCleared() {
        stateManager.reset()
        lifecycleManager.clear()
        exoPlayerPool.stop()
        workoutDataUpdater.cancel()
        super.onCleared()
    }

    /**
     * Progress is always sent with the INCOMPLETED status. refresh() runs only after
     * sendWorkoutProgress returns without throwing.
     */
    private fun finishWorkout(force: Boolean) {
        isFinishing = true
        appCoroutineScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            finishWorkoutUseCase.sendWorkoutProgress(
                force,
                WorkoutStatus.INCOMPLETED
            )
            fetchMuscleFreshnessUseCase.refresh()
        }
    }

    private fun loadWorkout() {
        viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            // If the workout or the config is missing, requireNotNull throws, the exception
            // handler ends the coroutine and the queue is never loaded.
            val workout = requireNotNull(getWorkoutByIdUseCase.execute(workoutId))
            val workoutExercises = getWorkoutExercises.execute(workoutId)
            val profile = observeProfileUseCase.profileFlow().first()
            val workoutConfig = requireNotNull(getWorkoutConfigUseCase.execute())
            val setsWithProgress = progressInteractor.observeRemainingSets(workoutId).first()
            // associate keeps the last entry when set ids repeat, so a duplicate set id keeps the
            // changes of its last occurrence.
            val setChanges = workoutExercises.associate { set ->
                val exerciseIdToExerciseChange = getSetExerciseChangesUseCase.execute(set.id)
                set.id to exerciseIdToExerciseChange
            }
            val states = assembleStates(
                workout,
                workoutExercises,
                profile,
                setChanges,
                setsWithProgress,
                workoutConfig
            )
            // For example, if the config's currentWorkoutStateId matches the third state, the
            // queue opens at index 2. With no match, indexOfFirst returns -1 and the queue opens
            // at 0.
            val targetIndex = states.indexOfFirst { it.id == workoutConfig.currentWorkoutStateId }
            stateManager.loadStates(
                states,
                if (targetIndex != -1) {
                    targetIndex
                } else {
                    0
                }
            )
            analytics.logWorkoutSummary(workoutConfig, workoutExercises, getWorkoutNumberUseCase.execute())
        }
    }

    // Keeps the first modification reported for each exercise id
    private fun assembleStates(
        workout: Workout,
        sets: List<WorkoutSet>,
        profile: UserProfile,
        setChanges: Map<String, List<SetExerciseChange>>,
        setsWithProgress: List<WorkoutSetWithProgress>,
        config: WorkoutConfig
    ): List<ExerciseState> {
        // Flattens the exercises of all sets in setsWithProgress order before grouping. For
        // example, if one exercise appears in sets A and B and A comes first, A's modification
        // wins.
        val exercisesWithProgress = setsWithProgress.flatMap {
            it.exercisesWithProgress
        }.groupBy {
            it.exercise.exercisePrimaryId
        }.mapValues {
            it.value.first().modification
        }
        return stateMapper.assemble(
            workout,
            profile,
            config,
            sets,
            setChanges,
            exercisesWithProgress
        )
    }

    /**
     * Repeats the work of loadWorkout, but takes its sets from the observer instead of fetching
     * them.
     */
    private suspend fun reloadPages(newSets: List<WorkoutSet>) {
        val workout = requireNotNull(getWorkoutByIdUseCase.execute(workoutId))
        val profile = observeProfileUseCase.profileFlow().first()
        val config = requireNotNull(getWorkoutConfigUseCase.execute())
        val setIdToExerciseChanges = newSets.associate { set ->
            set.id to getSetExerciseChangesUseCase.execute(set.id)
        }
        val setsWithProgress = progressInteractor.observeRemainingSets(workoutId).first()
        val states = assembleStates(
            workout,
            newSets,
            profile,
            setIdToExerciseChanges,
            setsWithProgress,
            config
        )
        // When this returns false, the rebuilt states are discarded and the queue keeps its old
        // pages unchanged.
        if (!needsNavigation(states)) return

        // Stop lifecycles for states that are about to be removed
        val oldStates = stateManager.statesFlow.value
        oldStates.forEach { oldState ->
            if (states.none { it.id == oldState.id }) {
                // Stops only pages whose id no longer appears in the new list. Pages that keep
                // their id keep their lifecycle.
                lifecycleManager.dispatch(WorkoutPageLifecycle.Stop(oldState.id))
            }
        }

        // Resolve the page to show from the new states
        val index = resolvePageIndex(states, config)

        // Remember the resolved page as the current one
        saveCurrentWorkoutPageUseCase.clearProgress(states[index].id)

        // Id of the page shown before the swap
        val oldId = stateManager.statesFlow.value
            .getOrNull(mutableState.value.currentPageNumber)?.id

        // Replace the states and select the resolved page
        stateManager.replaceStates(states, index)

        // Move the lifecycle to the new page if it changed
        if (oldId != states.getOrNull(index)?.id) {
            if (oldId != null) lifecycleManager.dispatch(WorkoutPageLifecycle.Stop(oldId))
            // Start is sent only when the id at the chosen index differs from the page shown
            // before. Reloading onto the same page therefore leaves its lifecycle running.
            lifecycleManager.dispatch(WorkoutPageLifecycle.Start(states[index].id))
        }
    }

    /**
     * Returns false in one case only: the current id is still in the new list at a different
     * position than the queue index, and the current state is not active. For example, with the
     * current id at new index 2, a queue index of 1 and an inactive current state, the result is
     * false. A missing current id always gives true.
     */
    private fun needsNavigation(states: List<ExerciseState>): Boolean {
        val selectedIndex = states.indexOfFirst { it.id == stateManager.currentId }
            .takeIf { it != -1 }
        var needsNavigation = true
        if (selectedIndex != null) {
            val currentIndex = stateManager.indexFlow.value
            if (selectedIndex != currentIndex) {
                needsNavigation = stateManager.currentStateFlow.value.isActive
            }
        }
        return needsNavigation
    }

    private suspend fun dispatchPageSwitch(
        targetIndex: Int,
        previousIndex: Int?
    ) {
        if (previousIndex != null && targetIndex != previousIndex) {
            // firstState is true only for a forward step of exactly one page, and only then is
            // Exit sent before Stop for the previous page.
            val firstState = targetIndex - previousIndex == 1
            if (firstState) {
                val id = exercisesState.value[previousIndex].id
                lifecycleManager.dispatch(WorkoutPageLifecycle.Exit(id))
            }
            exercisesState.value.getOrNull(previousIndex)?.let {
                lifecycleManager.dispatch(WorkoutPageLifecycle.Stop(it.id))
            }
        }

        // Start is sent even when the target index equals the previous one.
        lifecycleManager.dispatch(WorkoutPageLifecycle.Start(exercisesState.value[targetIndex].id))
    }

    private fun observePageIndex() {
        // Copies each queue index into currentPageNumber, which reloadPages later reads to find
        // the page shown before a swap.
        val pageIndexUpdates = stateManager.indexFlow
            .onEach { index ->
                mutableState.update { state ->
                    state.copy(currentPageNumber = index)
                }
            }
        viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            pageIndexUpdates.collect()
        }
    }

    private fun observeLifecycleState() {
        // isPaused is true only while the latest lifecycle event is Pause, so any other event
        // clears it.
        val lifecycleUpdates = lifecycleManager.lifecycleState
            .onEach { event ->
                mutableState.update { state ->
                    state.copy(
                        isPaused = event is WorkoutPageLifecycle.Pause
                    )
                }
            }
        viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            lifecycleUpdates.collect()
        }
    }

    private fun observeWorkoutState() {
        // Once the current state is a FinishState, isFinishing is set and stays set, even if a
        // later state clears isFlowCompleted.
        val workoutStateUpdates = stateManager.currentStateFlow
            .onEach { state ->
                mutableState.emit(
                    mutableState.value.copy(
                        isFlowCompleted = state is ExerciseState.FinishState,
                        exerciseType = state.exerciseType
                    )
                )
                if (mutableState.value.isFlowCompleted) {
                    setFinishing(true)
                }
            }
        viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            workoutStateUpdates.collect()
        }
    }

    private fun observeExercises() {
        // drop(1) skips the first emission because loadWorkout already builds the initial pages.
        // Each reload suspends inside onEach, so reloads run one after another.
        val exerciseUpdates = observeWorkoutExerciseSetsUseCase.observe(workoutId)
            .drop(1)
            .onEach { setsWithProgress -> reloadPages(setsWithProgress) }
        viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            exerciseUpdates.collect()
        }
    }
}
