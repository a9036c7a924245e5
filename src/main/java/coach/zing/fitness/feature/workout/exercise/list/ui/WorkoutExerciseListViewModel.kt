/*
 * Backs a screen listing a workout's exercises. It reads a workout id and an optional set id from
 * saved state, loads a display title once in init into a state flow, and turns user actions into
 * analytics, delete calls and navigation through WorkoutSessionView callbacks. The same set id
 * decides both the title source and the mode that createPreviewNavigation puts into
 * WorkoutSettings. Coroutine work runs in viewModelScope, so it stops when the view model is
 * cleared.
 */
package coach.zing.fitness.feature.workout.exercise.list.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.core.EventDispatcher
import app.analytics.events.ButtonTapEvent
import app.analytics.model.AnalyticsScreen
import app.analytics.model.ButtonAction
import app.analytics.model.Destination
import app.coroutines.CoroutineHelpers
import app.exercise.ExerciseSetResolver
import app.workout3.GetWorkoutSetByIdUseCase
import app.workout3.GetWorkoutByIdUseCase
import app.workout3.WorkoutSessionUseCase
import coach.zing.fitness.presentation.workout.management.SettingsMode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import mapper.WorkoutSetTitleFormatter
import titles.WorkoutTitleFormatter
import app.workout.session.WorkoutSessionView
import management.WorkoutSettings
import kotlin.coroutines.EmptyCoroutineContext

class WorkoutExerciseListViewModel(
    private val getWorkoutByIdUseCase: GetWorkoutByIdUseCase,
    private val getWorkoutSetByIdUseCase: GetWorkoutSetByIdUseCase,
    private val workoutExerciseListCallbacks: WorkoutSessionView,
    private val deleteExerciseUseCase: WorkoutSessionUseCase,
    private val setNameMapper: WorkoutSetTitleFormatter,
    private val addRemoveAnalytics: ExerciseSetResolver,
    private val analytics: EventDispatcher,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * requireNotNull throws IllegalArgumentException when "workout_id" is absent, so the view
     * model cannot be built without it.
     */
    private val workoutId: String = requireNotNull(savedStateHandle["workout_id"])
    /**
     * Both a missing and an empty "set_id" become null. For example, "" takes the workout branch
     * in init and ShowWarmUpAndCoolDown in createPreviewNavigation.
     */
    private val setId: String? = savedStateHandle.get<String>("set_id").takeUnless { it.isNullOrEmpty() }
    /**
     * Null until the init coroutine assigns a title. After that it holds a string, which may be
     * empty.
     */
    private val mutableState = MutableStateFlow<String?>(null)
    val state = mutableState.asStateFlow()

    init {
        // Title: the set's name when a set is given, otherwise the workout's; empty when not found.
        viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            if (setId == null) {
                val workoutTitle = getWorkoutByIdUseCase
                    .execute(workoutId)
                    ?.data
                    ?.let(WorkoutTitleFormatter::titleFor)
                    .orEmpty()
                mutableState.value = workoutTitle
            } else {
                val setTitle = getWorkoutSetByIdUseCase
                    .execute(setId)
                    ?.let(setNameMapper::titleFor)
                    .orEmpty()
                mutableState.value = setTitle
            }
        }
    }

    fun deleteExercise(exercisePrimaryId: String) {
        // Exceptions from either call go to CoroutineHelpers.exceptionHandler. Adding
        // EmptyCoroutineContext leaves the context unchanged.
        viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            addRemoveAnalytics.updateSelectedSet(
                workoutId = workoutId,
                exerciseId = exercisePrimaryId,
                setType = Destination.WORKOUT_IN_PROGRESS_PREVIEW,
            )
            // Runs only after updateSelectedSet returns. If that call throws, this refresh is
            // skipped.
            deleteExerciseUseCase.refreshWorkout(workoutId, exercisePrimaryId)
        }
    }
    fun createPreviewNavigation(): WorkoutSettings {
        // A non-null setId means the preview opens on that set. Otherwise it shows warm-up and
        // cool-down.
        val workoutSelection = when {
            setId != null -> SettingsMode.SetSelected(setId)
            else -> SettingsMode.ShowWarmUpAndCoolDown
        }
        return WorkoutSettings(
            source = Destination.WORKOUT_IN_PROGRESS_PREVIEW,
            workoutId = workoutId,
            progressIsVisible = true,
            mode = workoutSelection,
        )
    }

    fun onAddExerciseClick() {
        // Logs before navigating, so the event is sent even if opening the detail fails.
        addRemoveAnalytics.logScreen(screenName = AnalyticsScreen.WORKOUT_IN_PROGRESS_PREVIEW)
        workoutExerciseListCallbacks.openWorkoutDetail(workoutId)
    }

    fun onBackClick() {
        analytics.dispatch(
            ButtonTapEvent(
                screen = AnalyticsScreen.WORKOUT_IN_PROGRESS_PREVIEW,
                button = ButtonAction.BACK
            )
        )
        workoutExerciseListCallbacks.goBack()
    }

    /**
     * This setId parameter shadows the saved-state property and is passed on as the set to open.
     */
    fun onEditSetClick(exerciseIndex: Int, setId: String){
        workoutExerciseListCallbacks.openSetDetail(exerciseIndex = exerciseIndex,workoutId = workoutId, setId = setId)
    }

    fun onRemoveSetClick(setId: String){
        // Only navigates with the current workoutId. No data is changed here.
        workoutExerciseListCallbacks.openSetReport(workoutId = workoutId, setId = setId)
    }

    fun onExerciseSetSelected(setId: String, exerciseId: String, exerciseIndex: Int){
        workoutExerciseListCallbacks.openExerciseDetail( workoutId = workoutId, setId = setId, exerciseId = exerciseId, exerciseIndex = exerciseIndex)
    }

}
