/*
 * Builds the trophy progress screen's state. On creation it loads a profile, a workout count and a
 * start date, dispatches a habit-status event and fills a private state flow, which callers read
 * through uiState after mapping. Week entries come from one range query over the four weeks after
 * the start date, grouped by session start time. The close action dispatches a tap event before
 * calling the listener, while the back action calls the listener directly.
 */
package coach.zing.fitness.presentation.trophy

import analytics.core.EventDispatcher
import analytics.events.HabitStatus
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.ProfileFetcher
import app.analytics.events.ButtonTapEvent
import app.analytics.model.AnalyticsScreen
import app.analytics.model.ButtonAction
import app.challenge.AttemptCounter
import app.challenge.ChallengeDeleter
import app.challenge.ChallengeFetcher
import app.challenge.ChallengeRefresher
import app.coroutines.CoroutineHelpers
import app.fitness.FitnessGoal
import app.sync.events.ScreenViewEvent
import app.workout3.FetchSessionsInDateTimeRange
import java.time.LocalDateTime
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import trophy.TrophyBadgeStateFactory
import trophy.TrophyListener
import trophy.TrophyState
import trophy.TrophyUiState
import trophy.TrophyUiStateMapper
import trophy.TrophyWeekBadgeState

class TrophyScreenViewModel(
    private val getProfileUseCase: ProfileFetcher,
    private val getChallengeCompletedWorkoutsUseCase: AttemptCounter,
    private val getAcceptedStartDateUseCase: ChallengeDeleter,
    private val getWorkoutResultsBetweenDatesUseCase: FetchSessionsInDateTimeRange,
    private val isChallengeCompletedUseCase: ChallengeFetcher,
    private val setChallengeCompletedUseCase: ChallengeRefresher,
    private val badgeStateMapper: TrophyBadgeStateFactory,
    private val uiStateMapper: TrophyUiStateMapper,
    private val callbacks: TrophyListener,
    private val analytics: EventDispatcher
) : ViewModel() {

    /**
     * Only the init coroutine writes this. Until loading finishes, collectors see the mapped
     * default TrophyState().
     */
    private val mutableUiState = MutableStateFlow(TrophyState())

    /**
     * Every emitted TrophyState passes through uiStateMapper.map, so collectors never receive the
     * raw state.
     */
    val uiState: Flow<TrophyUiState> = mutableUiState.map(uiStateMapper::map)

    init {
        // An exception in any step ends the block before the update, so the state keeps its
        // defaults.
        viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            val currentProfile = getProfileUseCase.getCurrentProfile()
            val workoutResult = getChallengeCompletedWorkoutsUseCase.fetchAttempts()

            // This is dispatched before the start date is read, so the count is reported even if a
            // later step fails.
            analytics.dispatch(HabitStatus(workoutResult))

            val acceptedStartDate = getAcceptedStartDateUseCase.run()
            val weeks = buildWeeks(acceptedStartDate)
            mutableUiState.update {
                it.copy(
                    completedWorkouts = workoutResult,
                    badgeState = badgeStateMapper.createBadgeState(acceptedStartDate, workoutResult),
                    isChallengeCompleted = isChallengeCompletedUseCase.run(),
                    weeks = weeks,
                    fitnessGoal = currentProfile?.primaryGoal ?: FitnessGoal.GET_IN_SHAPE
                )
            }

            // Four completed workouts finish the challenge.
            if (workoutResult == 4) {
                // This runs after the update, so the isChallengeCompleted value in the state was
                // read before this call. Only a count of exactly 4 triggers it, so a count of 5
                // does not.
                setChallengeCompletedUseCase.run()
            }
        }
    }
    fun onBackClicked() {
        callbacks.onStart()
    }

    fun onCloseClicked() {
        analytics.dispatch(
            ButtonTapEvent(
                screen = AnalyticsScreen.NEW_YEAR_HABIT_PROGRESS,
                button = ButtonAction.CLOSE
            )
        )
        // The listener is called only after the close tap event has been dispatched.
        callbacks.onStop()
    }

    fun trackScreenViewed() {
        analytics.dispatch(
            ScreenViewEvent(
                screen = AnalyticsScreen.NEW_YEAR_HABIT_PROGRESS
            )
        )
    }

    // Splits the four weeks after the accepted date; a week is missed once it has passed without a workout.
    private suspend fun buildWeeks(acceptedDate: LocalDateTime?): List<TrophyWeekBadgeState> {
        // The time is read once, so all four weeks are compared against the same instant.
        val now = LocalDateTime.now()
        if (acceptedDate == null) {
            // A missing start date yields no weeks and skips the range query.
            return emptyList()
        }
        var startOfWeekDate: LocalDateTime = acceptedDate
        val weeks = mutableListOf<TrophyWeekBadgeState>()
        // One query covers the full span, from the start date to four weeks later.
        val workoutResults = getWorkoutResultsBetweenDatesUseCase.execute(
            startOfWeekDate,
            acceptedDate.plusWeeks(4)
        )
        repeat(4) {
            val endOfWeekDate = startOfWeekDate.plusWeeks(1)
            val workoutExists = workoutResults.any {
                // Both bounds are strict, so a session starting exactly on a boundary counts for
                // neither week. For example, with a start of Monday 10:00, a session at the next
                // Monday 10:00 is outside week one and week two.
                it.settings.startTime.isAfter(startOfWeekDate) && it.settings.startTime.isBefore(
                    endOfWeekDate
                )
            }
            // A week without a workout is marked missed only once it has ended, so the current
            // week is neither done nor missed.
            val missedWorkout = !workoutExists && now.isAfter(endOfWeekDate)
            weeks.add(TrophyWeekBadgeState(startOfWeekDate, endOfWeekDate, workoutExists, missedWorkout))
            // Each week starts where the previous one ended, so the four spans are contiguous.
            startOfWeekDate = endOfWeekDate
        }
        return weeks
    }
}
