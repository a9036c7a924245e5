/*
 * Drives a full-schedule calendar screen by holding a FullScheduleState in a MutableStateFlow and
 * exposing it through CalendarStateMapper as a UI-state flow. Two collectors started at
 * construction feed that state. One sets isLoading from the plan loader's status. The other stores
 * the latest plan and its workout days, then rebuilds the three months around the current page and
 * that page's schedule dates. onPageSelected rebuilds the same data for a new page, and user
 * actions go to analytics and WorkoutPlanActions.
 */
package coach.zing.fitness.feature.workout.plan.schedule

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.ProfileFetcher
import app.coroutines.CoroutineHelpers
import app.fitness.Gender
import app.resources2.WorkoutPlanActions
import app.schedule.Month
import app.schedule.ScheduleDate
import app.workout.Workout
import app.workout.WorkoutPlan
import app.workout3.FetchSessionsOnDate
import app.workout3.GetWorkoutByIdUseCase
import app.workout3.GetWorkoutExercisePreviewsUseCase
import app.workout3.GetWorkoutExerciseSetsUseCase
import app.workout3.ObserveWorkoutPlans
import calendar.CalendarBuilder
import calendar.CalendarStateMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import schedule.FullScheduleState
import schedule.FullScheduleUiState
import schedule.workoutitem.PlanCalendarAnalytics
import workoutplan.loader.GenerationStatus
import workoutplan.loader.WorkoutPlanLoader
import java.time.DayOfWeek

class FullScheduleViewModel(
    private val getWorkoutResultsByMonthUseCase: FetchSessionsOnDate,
    private val getWorkoutByIdUseCase: GetWorkoutByIdUseCase,
    private val getWorkoutExerciseSetsUseCase: GetWorkoutExerciseSetsUseCase,
    private val getWorkoutExercisePreviewsUseCase: GetWorkoutExercisePreviewsUseCase,
    private val getProfileUseCase: ProfileFetcher,
    observeWorkoutPlanUseCase: ObserveWorkoutPlans,
    private val callbacks: WorkoutPlanActions,
    private val stateMapper: CalendarBuilder,
    private val uiStateMapper: CalendarStateMapper,
    workoutGenerator: WorkoutPlanLoader,
    private val analytics: PlanCalendarAnalytics,

    ) : ViewModel() {

    private val stateFlow = MutableStateFlow(FullScheduleState())
    /**
     * This flow is cold, so toUiState runs again for each collector of observeUiState on every
     * state emission.
     */
    private val uiStateFlow = stateFlow.map { state -> uiStateMapper.toUiState(state) }
    /**
     * currentPlan and workoutDays are read by buildMonthAt and loadMonthWithPreviews, so months
     * built before the first plan arrives use null and an empty list.
     */
    private var currentPlan: WorkoutPlan? = null
    private var workoutDays: List<DayOfWeek> = emptyList()
    /**
     * Stays true until the first onPageSelected call, so only that first page selection skips
     * month-changed analytics.
     */
    private var initialPageLoad = true

    init {
        viewModelScope.launch(CoroutineHelpers.exceptionHandler) {
            workoutGenerator.state
                .distinctUntilChanged()
                .onEach { status ->
                    stateFlow.emit(stateFlow.value.copy(isLoading = status == GenerationStatus.LOADING))
                }
                .collect {}
        }
        viewModelScope.launch(CoroutineHelpers.exceptionHandler) {
            observeWorkoutPlanUseCase.observe().onEach { plan ->
                currentPlan = plan
                workoutDays = stateMapper.getWorkoutDaysOfWeek(plan)
                // update may run this block again if stateFlow changed in the meantime, which
                // repeats the month and preview loads.
                stateFlow.update {
                    // A plan change rebuilds the months around the current page and leaves
                    // currentIndex as it was.
                    it.copy(
                        months = loadMonthsAround(it.currentIndex),
                        weekDayNames = stateMapper.getWeekdayLabels(),
                        scheduleDates = withContext(Dispatchers.IO) { loadMonthWithPreviews(it.currentIndex) },
                    )

                }
            }.collect {}
        }
    }

    private suspend fun buildMonthAt(
        index: Int,
    ): Month {
        // Fetches the sessions for the month starting at firstDayOfMonth(index) and combines them
        // with the current plan and workout days.
        return stateMapper.buildMonth(
            index,
            currentPlan,
            getWorkoutResultsByMonthUseCase.execute(stateMapper.firstDayOfMonth(index)),
            workoutDays,
        )
    }

    // Builds the months before, at and after the given page.
    private suspend fun loadMonthsAround(page: Int): List<Month> = withContext(Dispatchers.IO) {
        // For page 5 this builds months 4, 5 and 6 in that order, so the selected page sits at
        // list index 1.
        listOf(
            buildMonthAt(page - 1),
            buildMonthAt(page),
            buildMonthAt(page + 1),
        )
    }

    /**
     * Unlike loadMonthsAround this does not switch dispatcher itself: the plan collector wraps it
     * in Dispatchers.IO, while onPageSelected calls it directly. Gender is read once and shared by
     * every preview.
     */
    private suspend fun loadMonthWithPreviews(page: Int): List<ScheduleDate> {
        val results = getWorkoutResultsByMonthUseCase.execute(stateMapper.firstDayOfMonth(page))
        val gender = getProfileUseCase.getCurrentProfile()?.gender
        return stateMapper.buildMonthsAsync(
            offset = page,
            plan = currentPlan,
            results = results,
            previewFor = { workout -> loadWorkoutPreviews(workout, gender) },
            workoutFor = { workoutId -> getWorkoutByIdUseCase.execute(workoutId) },
        )
    }

    /**
     * A missing profile or gender falls back to Gender.MALE, and the preview size passed is 3.
     */
    private suspend fun loadWorkoutPreviews(
        workout: Workout,
        gender: Gender?,
    ) = getWorkoutExercisePreviewsUseCase.execute(
        workoutExercises = getWorkoutExerciseSetsUseCase.execute(workout.id),
        gender = gender ?: Gender.MALE,
        exercisePreviewSize = 3,
    )

    fun observeUiState(): Flow<FullScheduleUiState> = uiStateFlow

    /**
     * Each handler tracks analytics first, then calls the matching WorkoutPlanActions callback.
     */
    fun onSettingsClicked() {
        analytics.trackSettingsClicked()
        callbacks.onSecondAction()
    }

    fun onBackClicked() {
        analytics.trackBackClicked()
        callbacks.onFirstAction()
    }

    fun onWorkoutSelected(
        id: String,
        resultId: String?,
        isCompleted: Boolean,
    ) {
        // A completed workout with a result id opens by resultId. Anything else, including a
        // completed workout without one, opens by workout id.
        if (isCompleted && resultId != null) {
            callbacks.onNamedAction(resultId)
        } else {
            callbacks.onNamedActionWithValue(id)
        }
    }

    /**
     * currentIndex, months and scheduleDates change in one update, so collectors never see a new
     * index with old months.
     */
    fun onPageSelected(page: Int) = viewModelScope.launch(CoroutineHelpers.exceptionHandler) {
        if (!initialPageLoad) {
            analytics.trackMonthChanged(page)
        }
        initialPageLoad = false
        stateFlow.update {
            it.copy(
                currentIndex = page,
                months = loadMonthsAround(page),
                scheduleDates = loadMonthWithPreviews(page),
            )
        }
    }

    fun onHeaderScrolled() {
        analytics.trackScrolledDown()
    }

    fun onScreenOpened() {
        analytics.trackPlanScreenOpened()
    }

    fun onScreenClosed() {
        analytics.trackPlanScreenClosed()
    }
}
