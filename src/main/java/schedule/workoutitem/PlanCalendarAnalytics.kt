package schedule.workoutitem

import analytics.core.EventDispatcher
import analytics.events.SwipeCalendar
import app.analytics.events.ButtonTapEvent
import app.analytics.model.AnalyticsScreen
import app.analytics.model.ButtonAction
import app.analytics.model.PlanScreen
import app.sync.events.ScreenViewEvent
import app.sync.events.ScrollToBottomEvent
import java.time.LocalDate
import java.time.ZoneId

/** The full schedule's analytics: screen shown, back, settings, and each swipe to another month. */
class PlanCalendarAnalytics(
    private val analytics: EventDispatcher,
) {
    fun trackPlanScreenOpened() {
        analytics.dispatch(ScreenViewEvent(AnalyticsScreen.PLAN_FULL_CALENDAR))
    }

    fun trackPlanScreenClosed() {
        analytics.dispatch(ButtonTapEvent(AnalyticsScreen.PLAN_FULL_CALENDAR, ButtonAction.BACK))
    }

    /** The calendar scrolled out from under the toolbar. */
    fun trackScrolledDown() {
        analytics.dispatch(ScrollToBottomEvent(AnalyticsScreen.PLAN_FULL_CALENDAR))
    }

    fun trackBackClicked() {
        analytics.dispatch(ButtonTapEvent(AnalyticsScreen.PLAN_FULL_CALENDAR, ButtonAction.BACK))
    }

    fun trackSettingsClicked() {
        analytics.dispatch(ButtonTapEvent(AnalyticsScreen.PLAN_FULL_CALENDAR, ButtonAction.PLAN_SETTINGS))
    }

    /** [monthOffset] months from the current one; the event carries the first day of that month. */
    fun trackMonthChanged(monthOffset: Int) {
        val firstDay = LocalDate.now().withDayOfMonth(1).plusMonths(monthOffset.toLong())
        analytics.dispatch(
            SwipeCalendar(
                calendarType = PlanScreen.PLAN_FULL_CALENDAR,
                period = null,
                timestamp = firstDay.atStartOfDay(ZoneId.systemDefault()).toInstant(),
            )
        )
    }
}
