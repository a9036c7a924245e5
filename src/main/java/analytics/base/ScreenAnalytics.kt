package analytics.base

import analytics.core.EventDispatcher
import app.analytics.events.ButtonTapEvent
import app.analytics.model.AnalyticsScreen
import app.analytics.model.BannerType
import app.analytics.model.ButtonAction
import app.analytics.model.Destination
import app.sync.events.ScreenViewEvent

/**
 * Represents analytics for a specific screen in the application.
 * This class is responsible for logging analytics events such as button taps
 * and screen views, tailored to a specific screen.
 */
open class ScreenAnalytics(
    val screenName: AnalyticsScreen,
    val analytics: EventDispatcher,
) {
    /**
     * Every tap event carries this instance's screenName. bannerType stays null unless the caller
     * passes one.
     */
    open fun logButtonTap(
        buttonName: ButtonAction,
        bannerType: BannerType? = null,
    ) {
        analytics.dispatch(
            ButtonTapEvent(
                screen = screenName,
                button = buttonName,
                bannerType = bannerType,
            ),
        )
    }

    /**
     * This is open, so subclasses can change the view event. destination is null when omitted.
     */
    open fun logScreenView(destination: Destination? = null) {
        analytics.dispatch(
            ScreenViewEvent(
                screen = screenName,
                source = destination,
            ),
        )
    }

    /**
     * This dispatches directly rather than through logButtonTap, so overrides of logButtonTap do
     * not apply to back taps.
     */
    fun logBackTap() {
        analytics.dispatch(
            ButtonTapEvent(
                screenName,
                ButtonAction.BACK,
            ),
        )
    }
}
