/*
 * Holds the state of the activity streak details screen in one MutableStateFlow that the init
 * coroutines and the handlers update, and that uiState turns into UI state through the mapper. On
 * creation it loads 30 days of daily stats and the activities of the last day, keeps the streak in
 * sync with an observed flow, and runs the spotlight sequence. Day clicks reload activities for
 * the chosen index and cancel any earlier click's load. The other handlers dispatch analytics
 * events and either forward to the callbacks or toggle the info sheet.
 */
package coach.zing.fitness.feature.streaks

import analytics.core.EventDispatcher
import app.analytics.events.ButtonTapEvent
import app.analytics.model.AnalyticsScreen
import app.analytics.model.ButtonAction
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutines.CoroutineHelpers
import app.activity.score.ActivityDayLoader
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.sync.events.ScreenViewEvent
import app.prefs.TaskQueue
import streakdetails.ActivityStreakDetailsCallbacks
import app.streaks.ActivityStreakDetailsMapper
import app.streaks.ActivityStreakDetailsState
import app.streak.ActivityStreakSpotlight
import app.streak.ChartStreakSpotlight
import app.streak.InfoStreakSpotlight
import app.streak.StreakSpotlight
import app.streak.flows.ActivityStreakFlowProvider
import app.streak.flows.DailyStatsLoader

class ActivityStreakDetailsViewModel(
  observeActivityStreakUseCase: ActivityStreakFlowProvider,
  private val getDailyActivityScoresUseCase: DailyStatsLoader,
  private val getHealthActivitiesUseCase: ActivityDayLoader,
  private val mapper: ActivityStreakDetailsMapper,
  private val callbacks: ActivityStreakDetailsCallbacks,
  private val analytics: EventDispatcher,
  val spotlightQueue: TaskQueue,
  private val streakSpotlight: StreakSpotlight,
  private val streakChartDataStore: ChartStreakSpotlight,
  private val streakActivitiesDataStore: ActivityStreakSpotlight,
  private val streakInfoDataStore: InfoStreakSpotlight,
) : ViewModel() {
  private val mutableState =
    MutableStateFlow(
      ActivityStreakDetailsState(),
    )
  /**
   * Tracks the load started by the most recent day click so that a newer click can cancel it.
   */
  private var dayLoadJob: Job? = null
  /**
   * The mapper runs again on every state emission, and only while something collects this flow.
   */
  val uiState =
    mutableState.map {
      mapper.toUiState(it)
    }

  init {
    viewModelScope.launch(CoroutineHelpers.exceptionHandler) {
      val scores =
        getDailyActivityScoresUseCase.loadDailyStats(
          days = 30,
        )
      mutableState.update { current ->
        current.copy(scores = scores)
      }

      // With 30 loaded days this selects index 29; if the list is empty, lastIndex is -1 and
      // loadDayDetails returns without changing anything.
      loadDayDetails(scores.lastIndex)
    }

    // onEach only attaches the state update; the empty collect below is what makes it run, for as
    // long as viewModelScope lives.
    val streakFlow =
      observeActivityStreakUseCase
        .observeStreak()
        .onEach { streak ->
          mutableState.update { current -> current.copy(streak = streak.streak) }
        }
    viewModelScope.launch(CoroutineHelpers.exceptionHandler) {
      streakFlow.collect { }
    }
    viewModelScope.launch(CoroutineHelpers.exceptionHandler) {
      loadStreaks()
    }
  }

  private suspend fun loadStreaks() {
    spotlightQueue.enqueue(streakSpotlight, streakChartDataStore, streakActivitiesDataStore, streakInfoDataStore)
    // When all four spotlights are already enabled, nothing happens beyond the enqueue; otherwise
    // user scrolling is blocked for the whole sequence and allowed again at the end.
    if (!streakSpotlight.isEnabled() || !streakChartDataStore.isEnabled() ||
      !streakActivitiesDataStore.isEnabled() || !streakInfoDataStore.isEnabled()
    ) {
      mutableState.update { ui ->
        ui.copy(spotlightScroll = ui.spotlightScroll.copy(userScrollIsAllowed = false))
      }
      streakSpotlight.readEnabled()
      streakChartDataStore.readEnabled()

      // Each scroll flag is read just before that spotlight's readEnabled call, so it is true when
      // that spotlight was not yet enabled at that moment.
      mutableState.update {
        it.copy(
          spotlightScroll =
            it.spotlightScroll.copy(scrollToActivitiesSpotlight = !streakActivitiesDataStore.isEnabled()),
        )
      }
      streakActivitiesDataStore.readEnabled()
      mutableState.update {
        it.copy(
          spotlightScroll = it.spotlightScroll.copy(scrollToInfoSpotlight = !streakInfoDataStore.isEnabled()),
        )
      }
      streakInfoDataStore.readEnabled()
      mutableState.update { ui ->
        ui.copy(spotlightScroll = ui.spotlightScroll.copy(userScrollIsAllowed = true))
      }
    }
  }

  private suspend fun loadDayDetails(index: Int) {
    // An index outside the loaded scores returns here and leaves the state untouched.
    val day =
      mutableState.value.scores
        .getOrNull(index) ?: return
    val activities =
      getHealthActivitiesUseCase.loadDay(
        date = day.date,
      )
    // Activities, index and date are set in one update so the state never pairs a selection with
    // another day's activities.
    mutableState.update { current ->
      current.copy(
        activities = activities,
        selectedIndex = index,
        selectedDate = day.date,
      )
    }
  }

  fun onBackClick() {
    analytics.dispatch(ButtonTapEvent(AnalyticsScreen.STREAK_DAILY_ACTIVITY, ButtonAction.BACK))
    callbacks.onBack()
  }

  fun onScreenViewed() {
    analytics.dispatch(ScreenViewEvent(AnalyticsScreen.STREAK_DAILY_ACTIVITY))
  }

  fun onShareClick() {
    analytics.dispatch(ButtonTapEvent(AnalyticsScreen.STREAK_DAILY_ACTIVITY, ButtonAction.SHARE))
    callbacks.onShare()
  }

  /**
   * Sets showInfo, then records both the info button tap and a view of the how-it-works screen.
   */
  fun onHowItWorksClick() {
    mutableState.update { it.copy(showInfo = true) }
    analytics.dispatch(ButtonTapEvent(AnalyticsScreen.STREAK_DAILY_ACTIVITY, ButtonAction.INFO))
    analytics.dispatch(ScreenViewEvent(AnalyticsScreen.STREAKS_HOW_IT_WORKS))
  }

  fun onHowItWorksDismiss() {
    analytics.dispatch(ButtonTapEvent(AnalyticsScreen.STREAKS_HOW_IT_WORKS, ButtonAction.CLOSE))
    mutableState.update { it.copy(showInfo = false) }
  }

  fun onDayClick(index: Int) =
    viewModelScope.launch(CoroutineHelpers.exceptionHandler) {
      analytics.dispatch(ButtonTapEvent(AnalyticsScreen.STREAK_DAILY_ACTIVITY, ButtonAction.DAY_OF_WEEK))
      loadDayDetails(index)
    }.also {
      dayLoadJob?.cancel()
      dayLoadJob = it
    }
}
