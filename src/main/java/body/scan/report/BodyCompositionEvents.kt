/*
 * Turns body composition report and paywall interactions into analytics events sent through one
 * EventDispatcher. Button taps and the screen view carry one of two fixed screens: the results
 * screen or its paywall. Every IAP event carries the paywall id "body_composition" and the
 * BODY_COMPOSITION_RESULTS placement. The only state is the two screen constants, so the methods
 * have no required call order.
 */
package body.scan.report

import analytics.core.EventDispatcher
import app.analytics.events.IapPaywallClosedEvent
import app.analytics.events.IapPaywallShownEvent
import app.analytics.events.IapPurchaseCompletedEvent
import app.analytics.events.IapPurchaseStartedEvent
import app.analytics.events.IapRestoreCompletedEvent
import app.analytics.events.IapRestoreFailedEvent
import app.analytics.events.IapRestoreStartedEvent
import app.analytics.events.ButtonTapEvent
import app.analytics.model.AnalyticsScreen
import app.analytics.model.ButtonAction
import app.analytics.model.Placement as PaywallSource
import app.billingcore.ProductDetails
import app.sync.events.ScreenViewEvent

class BodyCompositionEvents(
    private val analytics: EventDispatcher
) {
    /**
     * Screen value for the get report, save results and try again taps.
     */
    private val resultsSource = AnalyticsScreen.BODY_COMPOSITION_RESULTS
    /**
     * Screen value for the purchase and not now taps and for the screen view sent by
     * trackPaywallDismissed.
     */
    private val paywallSource = AnalyticsScreen.BODY_COMPOSITION_RESULTS_PAYWALL
    fun trackGetReportClick() {
        analytics.dispatch(ButtonTapEvent(screen = resultsSource, button = ButtonAction.GET_REPORT))
    }

    /**
     * Sends IapRestoreStartedEvent under the shared paywall id and results placement.
     */
    fun trackResultsShown() {
        analytics.dispatch(
            IapRestoreStartedEvent(paywallId = FEATURE_BODY_COMPOSITION, placement = PaywallSource.BODY_COMPOSITION_RESULTS)
        )
    }

    fun trackPageView() {
        analytics.dispatch(IapPaywallClosedEvent(paywallId = FEATURE_BODY_COMPOSITION, placements = PaywallSource.BODY_COMPOSITION_RESULTS))
    }

    /**
     * Only productId is read from productDetails and goes into an IapPurchaseCompletedEvent.
     */
    fun trackProductViewed(productDetails: ProductDetails) {
        analytics.dispatch(
            IapPurchaseCompletedEvent(
                paywallId = FEATURE_BODY_COMPOSITION,
                placement = PaywallSource.BODY_COMPOSITION_RESULTS,
                productId = productDetails.productId
            )
        )
    }

    fun trackProductSelected(productDetails: ProductDetails) {
        analytics.dispatch(
            IapPurchaseStartedEvent(
                paywallId = FEATURE_BODY_COMPOSITION,
                placement = PaywallSource.BODY_COMPOSITION_RESULTS,
                productId = productDetails.productId
            )
        )
    }

    fun trackPurchaseClick() {
        analytics.dispatch(ButtonTapEvent(paywallSource, ButtonAction.PURCHASE))
    }

    fun trackNotNowClick() {
        analytics.dispatch(ButtonTapEvent(screen = paywallSource, button = ButtonAction.NOT_NOW))
    }

    /**
     * The switch state travels as the event's restored flag.
     */
    fun trackSwitchChanged(isChecked: Boolean) {
        analytics.dispatch(
            IapRestoreCompletedEvent(
                paywallId = FEATURE_BODY_COMPOSITION,
                placement = PaywallSource.BODY_COMPOSITION_RESULTS,
                restored = isChecked
            )
        )
    }

    /**
     * Sends a screen view for the paywall screen.
     */
    fun trackPaywallDismissed() {
        analytics.dispatch(ScreenViewEvent(paywallSource))
    }

    fun trackReportViewed() {
        analytics.dispatch(
            IapPaywallShownEvent(FEATURE_BODY_COMPOSITION, PaywallSource.BODY_COMPOSITION_RESULTS)
        )
    }

    fun trackSaveResultsClick() {
        analytics.dispatch(
            ButtonTapEvent(screen = resultsSource, button = ButtonAction.SAVE_RESULTS)
        )
    }

    /**
     * input may be null and is passed unchanged as errorMessage.
     */
    fun trackInputChanged(input: String?) {
        analytics.dispatch(
            IapRestoreFailedEvent(
                paywallId = FEATURE_BODY_COMPOSITION,
                placement = PaywallSource.BODY_COMPOSITION_RESULTS,
                errorMessage = input
            )
        )
    }

    fun trackTryAgainClick() {
        analytics.dispatch(ButtonTapEvent(screen = resultsSource, button = ButtonAction.TRY_AGAIN))
    }
}

/**
 * Paywall id used by every IAP event in the class above.
 */
private const val FEATURE_BODY_COMPOSITION = "body_composition"
