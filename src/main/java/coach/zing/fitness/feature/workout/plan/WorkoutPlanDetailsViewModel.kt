/*
 * Builds the plan-details screen state from two streams: the loader's generation status, which
 * only sets the loading flag, and the observed workout plan. Each plan is renumbered, then paired
 * with the current profile and the plan's workouts, and mapped to a full UI state. Both streams
 * write the same MutableStateFlow, so each write keeps the other stream's part. The button
 * handlers log an analytics tap and then call the matching action.
 */
package coach.zing.fitness.feature.workout.plan

import analytics.core.EventDispatcher
import app.analytics.events.ButtonTapEvent
import app.analytics.model.AnalyticsScreen
import app.analytics.model.ButtonAction
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutines.CoroutineHelpers
import workoutplan.loader.GenerationStatus
import workoutplan.loader.WorkoutPlanLoader
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.resources2.WorkoutPlanActions
import app.account.ProfileFetcher
import app.sync.events.ScreenViewEvent
import app.workout3.GetWorkoutByIdUseCase
import app.workout3.ObserveWorkoutPlans

class WorkoutPlanDetailsViewModel(
    observeWorkoutPlanUseCase: ObserveWorkoutPlans,
    workoutGenerator: WorkoutPlanLoader,
    private val getProfileUseCase: ProfileFetcher,
    private val getWorkoutByIdUseCase: GetWorkoutByIdUseCase,
    private val mapper: WorkoutPlanUiMapper,
    private val callbacks: WorkoutPlanActions,
    private val analytics: EventDispatcher
) : ViewModel() {

    /**
     * Both collectors in init write to this state.
     */
    private val uiState = MutableStateFlow(WorkoutPlanDetailsUiState())

    val state = uiState.asStateFlow()

    init {
        // distinctUntilChanged skips repeated statuses, so the flag is only rewritten when the
        // status really changes.
        val generationFlow = workoutGenerator.state
            .distinctUntilChanged()
            .onEach { state ->
                uiState.emit(uiState.value.copy(isLoading = state == GenerationStatus.LOADING))
            }

        val plansFlow = observeWorkoutPlanUseCase.observe().filterNotNull().onEach { plan ->
            val profile = getProfileUseCase.getCurrentProfile() ?: return@onEach
            val cycleDays = plan.days
            val daysWithZero = cycleDays.any { it.dayOfCycle == 0 }
            // When no day is numbered 0, the last day of the cycle becomes day 0
            val cycleDaysFixed = if (!daysWithZero) {
                // For example, days numbered 1, 2, 3 in a plan of size 3 become 1, 2, 0 and are
                // sorted to 0, 1, 2.
                cycleDays.map { day ->
                    if (day.dayOfCycle == cycleDays.size) return@map day.copy(dayOfCycle = 0)
                    day
                }.sortedBy { it.dayOfCycle }
            } else {
                cycleDays
            }
            val workouts = cycleDaysFixed
                .mapNotNull { day -> getWorkoutByIdUseCase.execute(day.workoutId) }
            // The current isLoading is copied forward so that a plan update does not clear a
            // loading flag set by the generation stream.
            uiState.emit(mapper.createUiState(plan.copy(days = cycleDaysFixed), profile, workouts).copy(isLoading = uiState.value.isLoading))
        }

        val e = CoroutineHelpers.exceptionHandler
        // Each flow runs in its own coroutine in viewModelScope, so neither blocks the other and
        // both stop when the ViewModel is cleared.
        viewModelScope.launch(e + EmptyCoroutineContext) { generationFlow.collect{} }
        viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) { plansFlow.collect{} }
    }

    fun onBackClicked() {
        analytics.dispatch(ButtonTapEvent(AnalyticsScreen.PLAN_DETAILS, ButtonAction.BACK))
        callbacks.onFirstAction()
    }

    /**
     * init never calls this, so the screen must call it to log a view.
     */
    fun trackScreenView() {
        analytics.dispatch(ScreenViewEvent(AnalyticsScreen.PLAN_DETAILS))
    }

    fun onSettingsClicked() {
        analytics.dispatch(ButtonTapEvent(AnalyticsScreen.PLAN_DETAILS, ButtonAction.PLAN_SETTINGS))
        callbacks.onSecondAction()
    }
}
