/*
 * Sends one button-tap analytics event per body-composition interaction through the injected
 * dispatcher, each tagged with the program tab screen. The methods differ only in button and
 * banner type and keep no state.
 */
package ui.bodycomposition.events

import analytics.core.EventDispatcher
import app.analytics.events.ButtonTapEvent
import app.analytics.model.AnalyticsScreen
import app.analytics.model.BannerType
import app.analytics.model.ButtonAction

class BodyCompositionEvents(
    private val analytics: EventDispatcher,
) {
    /**
     * This is the only call here that uses the results banner type; the other three use the prompt
     * banner.
     */
    fun onResultsUnlockTapped() {
        analytics.dispatch(
            ButtonTapEvent(
                screen = AnalyticsScreen.PROGRAM_TAB,
                button = ButtonAction.BODY_COMPOSITION_UNLOCK_RESULTS,
                bannerType = BannerType.BODY_COMPOSITION_RESULTS,
            ),
        )
    }

    fun onSeeSampleReportTapped() {
        analytics.dispatch(
            ButtonTapEvent(
                screen = AnalyticsScreen.PROGRAM_TAB,
                button = ButtonAction.SEE_SAMPLE_REPORT,
                bannerType = BannerType.BODY_COMPOSITION_PROMPT,
            ),
        )
    }

    fun onTryNowTapped() {
        analytics.dispatch(
            ButtonTapEvent(
                screen = AnalyticsScreen.PROGRAM_TAB,
                button = ButtonAction.TRY_NOW,
                bannerType = BannerType.BODY_COMPOSITION_PROMPT,
            ),
        )
    }

    /**
     * Reported as a button-tap event that pairs the results button with the prompt banner rather
     * than the results banner.
     */
    fun onResultsViewed() {
        analytics.dispatch(
            ButtonTapEvent(
                screen = AnalyticsScreen.PROGRAM_TAB,
                button = ButtonAction.BODY_COMPOSITION_RESULTS,
                bannerType = BannerType.BODY_COMPOSITION_PROMPT,
            ),
        )
    }
}
