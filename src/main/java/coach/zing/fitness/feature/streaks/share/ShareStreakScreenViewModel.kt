/*
 * Loads the current streak and 30 days of daily stats once at creation, maps them into share cards
 * held in a state flow, and shares the captured picture of whichever card is on the current page.
 * The UI has to report the page index and hand in the rendered chart and meter pictures before the
 * user taps share. onShareClicked then picks the picture that matches the card type at that page.
 * Back and close both go to the close listener, but only close records a tap event.
 */
package coach.zing.fitness.feature.streaks.share

import android.graphics.Picture
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.events.ButtonTapEvent
import app.analytics.model.AnalyticsScreen
import app.analytics.model.ButtonAction
import app.analytics.model.StreakActivityView
import app.coroutines.CoroutineHelpers
import app.streak.flows.ActivityStreakFlowProvider
import app.streak.flows.DailyStatsLoader
import app.common.CloseListener
import app.streaks.share.ShareImageSharer
import app.streaks.share.ShareStreakState
import app.streaks.share.ShareStreakUiState
import app.streaks.share.StreakChartMapper
import app.sync.events.ScreenViewEvent
import analytics.core.EventDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ShareStreakScreenViewModel(
    observeActivityStreakUseCase: ActivityStreakFlowProvider,
    getDailyActivityScoresUseCase: DailyStatsLoader,
    private val saveAndSharePictureUseCase: ShareImageSharer,
    private val callbacks: CloseListener,
    private val analytics: EventDispatcher,
    mapper: StreakChartMapper
) : ViewModel() {

    /**
     * Cards keep the default UiState value until the init coroutine replaces them, so a share tap
     * before loading finishes only finds whatever that default holds.
     */
    private val mutableState = MutableStateFlow(ShareStreakUiState())
    val state = mutableState.asStateFlow()

    /**
     * Set by the UI; each card type uses its own picture, so a card shared before its picture was
     * set fails in onShareClicked.
     */
    private var meterPicture: Picture? = null
    private var chartPicture: Picture? = null
    /**
     * Starts at 0, so with no setPage call the first card is shared.
     */
    private var page: Int = 0

    init {
        viewModelScope.launch(CoroutineHelpers.exceptionHandler) {
            // first() reads the streak once and does not follow later changes; a null emission
            // gives a streak of 0.
            val streak = observeActivityStreakUseCase.observeStreak().first()?.streak ?: 0
            val dailyStats = getDailyActivityScoresUseCase.loadDailyStats(days = 30)

            mutableState.update { ui ->
                ui.copy(cards = mapper.buildChart(dailyStats, streak))
            }
        }
    }

    fun onBackPressed() {
        callbacks.close()
    }

    fun setChartPicture(picture: Picture) {
        this.chartPicture = picture
    }

    fun onCloseClicked() {
        analytics.dispatch(
            ButtonTapEvent(
                screen = AnalyticsScreen.STREAKS_SHARE_ACTIVITY,
                button = ButtonAction.CLOSE,
            ),
        )
        callbacks.close()
    }

    fun setPage(page: Int) {
        this.page = page
    }

    fun setMeterPicture(picture: Picture) {
        this.meterPicture = picture
    }

    fun trackShareOpened() {
        analytics.dispatch(
            ScreenViewEvent(screen = AnalyticsScreen.STREAKS_SHARE_ACTIVITY),
        )
    }

    fun onShareClicked() {
        analytics.dispatch(
            ButtonTapEvent(
                screen = AnalyticsScreen.STREAKS_SHARE_ACTIVITY,
                button = ButtonAction.SHARE,
            ),
        )

        // getOrNull turns an out-of-range page into a silent no-op, for example page 2 when there
        // are only two cards; the event above is still sent.
        state.value.cards.getOrNull(page)?.let { state ->
            when (state) {
                is ShareStreakState.Chart -> chartPicture to StreakActivityView.STREAKS_ACTIVITY_CHART

                is ShareStreakState.Progress -> meterPicture to StreakActivityView.STREAKS_ACTIVITY_METER
            }
        }?.let { (picture, activityView) ->
            viewModelScope.launch(CoroutineHelpers.exceptionHandler) {
                // requireNotNull throws when that card's picture was never set, and the launch's
                // exception handler receives the failure.
                saveAndSharePictureUseCase.shareScreenshot(
                    requireNotNull(picture),
                    activityView
                )
            }
        }
    }
}
