/*
 * Runs an effort-personalization prompt for the first exercise of the current gym set preview,
 * exposing a mapped UI state and reacting to user actions. On creation it selects that exercise
 * and then shows one of two things: an intro overlay or the prompt. If neither applies, it marks
 * the flow complete. The constructor also enqueues a spotlight on the task queue. Action callbacks
 * hide the overlays, pause 300 ms, may save an effort level or a don't-show flag, and finally set
 * isComplete. All state lives in one MutableStateFlow changed only through copy-based update
 * calls, so concurrent coroutines don't overwrite each other's fields.
 */
package coach.zing.fitness.feature.workout.gym.weightpesonalization

import account.CodeVerifier
import account.DisabledChecker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.ExertionAnalytics
import app.coroutines.CoroutineHelpers
import app.gym.state.GymSetPreviewState
import app.mapping.ExerciseStateMapper
import app.prefs.TaskQueue
import app.prirerix.PersonalizationDifficulty
import app.prirerix.PrireRixState
import app.prirerix.PrireRixUiState
import app.workout.Intensity2
import app.workout.spotlight.PrireRixSpotlight
import app.workout3.DeleteWorkoutById
import app.workout3.ItemCleaner
import app.workout3.ItemRefresher
import app.workout3.ItemUpdater
import app.workout8.WorkoutQueue
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class PrireRixViewModel(
    private val canShowPrireRixUseCase: CodeVerifier,
    private val canShowPrireRixIntroUseCase: DisabledChecker,
    private val setPrireRixIntroShownUseCase: ItemRefresher,
    private val incPrireRixShownCountUseCase: DeleteWorkoutById,
    private val setPrireRixDontShowUseCase: ItemCleaner,
    private val setExerciseEffortUseCase: ItemUpdater,
    private val workoutStateManager: WorkoutQueue,
    private val mapper: ExerciseStateMapper,
    private val analytics: ExertionAnalytics,
    val spotlightQueue: TaskQueue,
    prireRixSpotlight: PrireRixSpotlight,
) : ViewModel() {

    private val uiState = MutableStateFlow(PrireRixState())

    // Any failure ends the flow by marking it complete.
    private val exceptionHandler =
        CoroutineExceptionHandler { context: CoroutineContext, exception: Throwable ->
            Logger.error(
                exception,
            )
            setDismissed()
        }

    /**
     * asStateFlow gives each collector the current value first, and mapNotNull suppresses any
     * state the mapper turns into null.
     */
    val state: Flow<PrireRixUiState> =
        uiState.asStateFlow()
            .mapNotNull { mapper.toUiState(it) }

    init {
        // The exercise must be selected first, because checkCanShowIntro reads it from uiState. If
        // the workout state is not a GymSetPreviewState, the cast in updateSelectedExercise throws
        // and the handler above marks the flow complete.
        viewModelScope.launch (exceptionHandler + EmptyCoroutineContext) {
            updateSelectedExercise()
            if (runShowIntro()) {
                uiState.update { it.copy(isIntroOverlayVisible = true) }
                return@launch
            }

            // Reached only when the intro overlay was not shown; a false result ends the flow.
            if (checkCanShowIntro()) {
                uiState.update { it.copy(isPrireRixVisible = true) }
            } else {
                setDismissed()
            }
        }
        // Enqueued in every case, whichever branch the launched coroutine takes.
        spotlightQueue.enqueue(prireRixSpotlight)
    }

    private suspend fun checkCanShowIntro(): Boolean {
        val exerciseData: GymSetPreviewState.ExerciseState =
            uiState.value.exercise ?: return false
        val canShow =
            canShowPrireRixUseCase.verifyCode(
                exerciseData,
            )
        // The count is incremented on every check that has an exercise, whether or not the prompt
        // is then shown.
        incPrireRixShownCountUseCase.execute(exerciseData.exerciseId)
        if (canShow) {
            uiState.update { it.copy(isPrireRixVisible = true) }
        }
        return canShow
    }

    private suspend fun runShowIntro(): Boolean {
        // A true result shows the overlay, records it through refreshItems and returns true so
        // init stops there; onStartIntro continues the flow later.
        if (canShowPrireRixIntroUseCase.isDisabled()) {
            uiState.update { it.copy(isIntroOverlayVisible = true) }
            setPrireRixIntroShownUseCase.refreshItems()
            return true
        } else return false
    }

    private suspend fun updateSelectedExercise() {
        val currentWorkoutState = workoutStateManager.currentStateFlow.value
        val workoutState = currentWorkoutState as GymSetPreviewState
        // An empty exercise list stores null, which makes checkCanShowIntro return false and the
        // flow dismiss.
        val firstExercise = workoutState.exercises.firstOrNull()
        uiState.update { it.copy(exercise = firstExercise) }
    }

    private fun setDismissed() {
        uiState.update { it.copy(isComplete = true) }
    }

    // Hides all overlays and waits briefly before the next step.
    private suspend fun showLoadingBriefly() {
        uiState.update {
            it.copy(
                isIntroOverlayVisible = false,
                isPrireRixVisible = false,
                isImprovePersonalizationVisible = false,
            )
        }
        // If viewModelScope is cancelled during this delay, the callers' following steps, such as
        // setDismissed, do not run.
        delay(300)
    }

    fun onScreenViewed() {
        analytics.trackExertionDismissed()
    }

    fun onNotNow() = viewModelScope.launch (CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
        analytics.trackExertionConfirmed()
        showLoadingBriefly()
        setDismissed()
    }

    fun onStartIntro() = viewModelScope.launch (CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
        // Closes the overlay, then applies the same eligibility check that init uses.
        uiState.update { it.copy(isIntroOverlayVisible = false) }
        if (!checkCanShowIntro()) {
            setDismissed()
        }
    }

    fun onCloseEffortDialog() {
        analytics.trackExertionSkipped()
        // Does not complete the flow; it only reveals the improve-personalization view.
        uiState.update { it.copy(isImprovePersonalizationVisible = true) }
    }

    fun onConfirmEffort() = viewModelScope.launch (CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
        showLoadingBriefly()
        setDismissed()
    }

    fun onDontShowAgain() = viewModelScope.launch (CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
        analytics.trackExerciseExertion()
        showLoadingBriefly()
        // The flag is stored after the pause and before completion.
        setPrireRixDontShowUseCase.cleanItems()
        setDismissed()
    }

    fun onEffortSelected() = viewModelScope.launch (CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
        val currentExercisePersonalizationState = uiState.value
        val selectedIndex = currentExercisePersonalizationState.selectedPointIndex
        // The index comes from setSelectedIndex without a range check, so an out-of-range value
        // throws here, before analytics or any save.
        val difficulty = PersonalizationDifficulty.entries[selectedIndex]
        analytics.trackEffortSelected(difficulty)
        val exerciseId: String? = currentExercisePersonalizationState.exercise?.exerciseId
        // With no exercise the save is skipped, but the pause and dismissal still happen.
        if (exerciseId != null) {
            val newEffort = difficulty.toEffortLevel()
            setExerciseEffortUseCase.updateItem(exerciseId, newEffort)
        }
        showLoadingBriefly()
        setDismissed()
    }

    fun setSelectedIndex(index: Int) {
        uiState.update { it.copy(selectedPointIndex = index) }
    }
}

/**
 * The when is exhaustive, so adding a difficulty constant fails compilation until it is mapped;
 * for example, HARD becomes Intensity2.HARD and KILLER becomes Intensity2.MAX.
 */
private fun PersonalizationDifficulty.toEffortLevel(): Intensity2 {
    return when (this) {
        PersonalizationDifficulty.EFFORTLESS -> Intensity2.NO
        PersonalizationDifficulty.EASY -> Intensity2.EASY
        PersonalizationDifficulty.RIGHT -> Intensity2.IDEAL
        PersonalizationDifficulty.HARD -> Intensity2.HARD
        PersonalizationDifficulty.KILLER -> Intensity2.MAX
    }
}
