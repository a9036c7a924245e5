/*
 * Drives a home-screen card that shows a workout plan over a window of days. Several flow
 * collectors write into one mutable card state, which is exposed to the UI through a mapper. Each
 * emission of the generation status or the profile reloads the plan and recent results, syncs the
 * stored day type and merges the week data. It then restarts a per-day job that loads the selected
 * day's workout and its exercise sets. User actions change the selected day index or are passed on
 * to the home callbacks.
 */
package coach.zing.fitness.feature.home.plan

import analytics.core.EventDispatcher
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.ProfileFlowCombiner
import app.analytics.events.ButtonTapEvent
import app.analytics.events.WorkoutPlanDailyStatus
import app.analytics.model.AnalyticsScreen
import app.analytics.model.ButtonAction
import app.analytics.model.DayType
import app.challenge.AttemptFlowProvider
import app.challenge.ChallengeFlowProvider
import app.coroutines.CoroutineHelpers
import app.exercise.data.ExerciseDataLoader
import app.exercise.data.ExerciseDataSaver
import app.fitness.UserProfile
import app.home.plan.WorkoutType
import app.measurement.DateUtils
import app.streak.flows.ActivityStreakFlowProvider
import app.workout.WorkoutResult
import app.workout3.FetchSessionsInDateRange
import app.workout3.GetWorkoutExerciseSetsUseCase
import app.workout3.GetWorkoutPlanUseCase
import app.workout3.LoadWorkoutById
import feature.home.WhatsNewView
import java.time.LocalDate
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import workoutplan.loader.GenerationStatus
import workoutplan.loader.WorkoutPlanLoader

/**
 * Results are fetched from one day before today to six days after, so if today is the 10th the
 * range is the 9th through the 16th.
 */
private const val HISTORY_RANGE = 1L
private const val FUTURE_RANGE = 6L

class WorkoutPlanCardViewModel(
    private val getWorkoutPlanUseCase: GetWorkoutPlanUseCase,
    private val observeProfileUseCase: ProfileFlowCombiner,
    private val observeWorkoutByIdUseCase: LoadWorkoutById,
    private val getWorkoutResultsBetweenDatesUseCase: FetchSessionsInDateRange,
    private val getWorkoutExerciseSetsUseCase: GetWorkoutExerciseSetsUseCase,
    private val setWorkoutPlanDayTypeUseCase: ExerciseDataSaver,
    private val getWorkoutPlanDayTypeUseCase: ExerciseDataLoader,
    private val observeChallengeCompletedWorkoutsUseCase: AttemptFlowProvider,
    private val observeChallengeAcceptedStartDateUseCase: ChallengeFlowProvider,
    private val observeActivityStreakUseCase: ActivityStreakFlowProvider,
    private val workoutGenerator: WorkoutPlanLoader,
    private val stateMerger: WorkoutPlanCardStateMapper,
    private val mapper: WorkoutPlanCardUiStateMapper,
    private val homeCallbacks: WhatsNewView,
    private val analytics: EventDispatcher,
) : ViewModel() {

    /**
     * Only one per-day job lives at a time, so only the selected day's workout flow writes into
     * the state.
     */
    private var updateJob: Job? = null
    /**
     * Once set, this cache is never cleared, so later changes to recentResults do not change the
     * answer.
     */
    private var workedOutYesterday: Boolean? = null

    /**
     * The initial state already holds week days built from no plan and no results, so the card has
     * days to show before any load finishes.
     */
    private val uiState = MutableStateFlow(
        WorkoutPlanCardState(days = stateMerger.buildWeekDays(plan = null, workoutResults = emptyList())),
    )
    /**
     * Each collector of stateFlow runs the mapper on its own, once per state emission.
     */
    val stateFlow = uiState.map { mapper.map(it) }
    /**
     * Written by refreshStateFor and read both by hasWorkedOutYesterday and by the per-day job.
     */
    private var recentResults: List<WorkoutResult> = emptyList()

    /**
     * All three collectors run in viewModelScope until the ViewModel is cleared.
     */
    init {
        observeChallengeProgress()
        observeGeneratedWorkouts()
        observeActivityStreak()
    }

    /**
     * The plan and results are loaded before the state is merged, and the workout job restarts
     * last so it reads the freshly merged days and selected index.
     */
    private suspend fun refreshStateFor(profile: UserProfile?) {
        val plan = getWorkoutPlanUseCase.execute()
        recentResults = getWorkoutResultsBetweenDatesUseCase.execute(
            LocalDate.now().minusDays(HISTORY_RANGE),
            LocalDate.now().plusDays(FUTURE_RANGE),
        )
        syncDayType(plan)
        uiState.update { current ->
            stateMerger.withWeekData(
                state = current,
                plan = plan,
                workoutResults = recentResults,
                profile = profile,
            )
        }
        restartWorkoutJob()
    }

    private fun hasWorkedOutYesterday(): Boolean {
        workedOutYesterday?.let { return it }
        val yesterday = LocalDate.now().minusDays(1)
        val result = recentResults.any { DateUtils.isSameDay(it.settings.startTime.toLocalDate(), yesterday) }
        workedOutYesterday = result
        return result
    }

    private suspend fun syncDayType(plan: app.workout.WorkoutPlan?) {
        // The plan day with dayOfCycle 0 decides today's type; with no plan or no such day, the
        // stored type is left as it is.
        val dayTypeFromPlan = plan?.days?.firstOrNull { it.dayOfCycle == 0 } ?: return
        val currentDayType = getWorkoutPlanDayTypeUseCase.load()
        val newDayType = if (dayTypeFromPlan.isRegular) WorkoutType.WORKOUT else WorkoutType.REST_DAY
        // Only a change is saved and reported, so repeated refreshes with the same type send no
        // analytics event.
        if (currentDayType != newDayType) {
            setWorkoutPlanDayTypeUseCase.save(newDayType)
            val dayType = when (newDayType) {
                WorkoutType.WORKOUT -> DayType.WORKOUT_DAY
                WorkoutType.REST_DAY -> DayType.REST_DAY
            }
            analytics.dispatch(
                WorkoutPlanDailyStatus(dayType),
            )
        }
    }

    private fun observeActivityStreak() {
        val streakFlow = observeActivityStreakUseCase.observeStreak()
            .onEach { uiState.update { s -> s.copy(streaks = it.streak) } }
        // The work happens in onEach; the empty collect only keeps the flow running, and the other
        // collectors follow the same pattern.
        viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            streakFlow.collect { }
        }
    }

    private fun observeChallengeProgress() {
        val challengeFlow = combine(
            // Skip the initial start date and react only to later changes.
            observeChallengeAcceptedStartDateUseCase.observeChallenges().distinctUntilChanged().drop(1),
            observeChallengeCompletedWorkoutsUseCase.observeAttempts(),
        ) { challenge, completedWorkouts ->
            stateMerger.withSelectedTime(uiState.value, challenge, completedWorkouts)
        }.onEach { state ->
            uiState.value = state
        }
        viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            challengeFlow.collect { }
        }
    }

    private fun observeGeneratedWorkouts() {
        val generatedFlow = combine(
            workoutGenerator.state.filterNotNull(),
            observeProfileUseCase.profileFlow(),
        ) { planState, profile ->
            planState to profile
        }.onEach { (planState: GenerationStatus, profile: UserProfile?) ->
            uiState.update { it.copy(planLoadStatus = planState) }
            refreshStateFor(profile)
        }
        viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            generatedFlow.collect { }
        }
    }

    private fun restartWorkoutJob() {
        val currentState = uiState.value
        // Workout days are matched on selectedDayIndex minus one, so index 2 looks for workout day
        // 1, while days is indexed directly and an out-of-range index skips the restart.
        val workoutDay = currentState.workoutDays.find { it.day == (currentState.selectedDayIndex - 1) }
        val day = currentState.days.getOrNull(currentState.selectedDayIndex) ?: return

        // Cancelling the old job also stops the child collector it launched.
        updateJob?.cancel()
        updateJob = viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            // Keeps only the results that started on the selected day's date.
            val recentResults = recentResults.filter { DateUtils.isSameDay(it.settings.startTime.toLocalDate(), day.date) }
            // Uses the profile's current value; if it is null, the state is left untouched.
            val userProfile = observeProfileUseCase.profileFlow().first() ?: return@launch
            // With no planned workout, the selected day's results are merged with no workout and
            // no exercise sets.
            if (workoutDay == null) {
                uiState.update { state ->
                    stateMerger.withWorkoutResults(state, userProfile, null, recentResults, emptyList())
                }
                return@launch
            }
            val workoutFlow = observeWorkoutByIdUseCase.execute(workoutDay.workoutId)
                .onEach { workout ->
                    val exerciseSets = getWorkoutExerciseSetsUseCase.execute(workout.id)
                    uiState.update { state ->
                        stateMerger.withWorkoutResults(state, userProfile, workout, recentResults, exerciseSets)
                    }
                }
            // The collector runs as a child of updateJob, so restarting the job stops it.
            launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
                workoutFlow.collect { }
            }
        }
    }

    fun onPlanOpened() {
        analytics.dispatch(
            ButtonTapEvent(AnalyticsScreen.PROGRAM_TAB, ButtonAction.NEW_YEAR_HABIT_PROGRESS),
        )
        homeCallbacks.openPremium()
    }

    fun onDaySelected(day: Int) {
        analytics.dispatch(
            ButtonTapEvent(
                screen = AnalyticsScreen.PROGRAM_TAB,
                button = ButtonAction.PLAN_DATE,
            ),
        )
        // The tap is always sent to analytics, but selecting index 0 is ignored unless some recent
        // result started yesterday.
        if (day == 0 && !hasWorkedOutYesterday()) return
        uiState.update { it.copy(selectedDayIndex = day) }
        restartWorkoutJob()
    }

    fun onStartWorkout() {
        homeCallbacks.enableWorkoutGenerator()
    }

    fun onItemClicked(index: Int) {
        // An index outside cards throws, and items that are neither Exercise nor Results do
        // nothing.
        val item = uiState.value.cards[index]
        if (item is ExerciseState.Exercise) homeCallbacks.openWorkout(item.id)
        if (item is ExerciseState.Results) homeCallbacks.openResult(item.resultId)
    }
}
