/*
 * Sends paywall analytics events through an EventDispatcher, tagging most of them with one fixed
 * paywall id and a placement derived from where the paywall was opened. The source is mutable
 * state set by setSource. Each track method reads it through currentScreen at the moment it
 * dispatches, so setSource must run before tracking, or the placement will be null.
 * trackTrialToggle does not depend on the source: it reports a button tap against a fixed screen
 * and banner type.
 */
package paywall2

import analytics.core.EventDispatcher
import app.analytics.events.ButtonTapEvent
import app.analytics.events.IapPaywallClosedEvent
import app.analytics.events.IapPaywallShownEvent
import app.analytics.events.IapPurchaseCompletedEvent
import app.analytics.events.IapPurchaseStartedEvent
import app.analytics.events.IapRestoreCompletedEvent
import app.analytics.events.IapRestoreFailedEvent
import app.analytics.events.IapRestoreStartedEvent
import app.analytics.model.AnalyticsScreen
import app.analytics.model.BannerType
import app.analytics.model.ButtonAction
import app.analytics.model.Placement
import coach.zing.fitness.feature.paywall.PaywallDestination.PaywallSource

/**
 * Tracks paywall lifecycle events.
 */
class PaywallTracker(private val analytics: EventDispatcher) {
    /**
     * This stays null until setSource is called. A later setSource call replaces it, so events
     * dispatched after that carry the new placement.
     */
    private var source: PaywallSource? = null

    /**
     * Maps the current source to a placement. HOME and HARD_PAYWALL both yield PROGRAM_TAB, so the
     * placement alone cannot tell those two apart. The else branch covers a null source and any
     * source not listed, and returns null.
     */
    private fun currentScreen(): Placement? = when(source) {
        PaywallSource.HOME -> Placement.PROGRAM_TAB
        PaywallSource.ONBOARDING -> Placement.ONBOARDING
        PaywallSource.ANALYTICS -> Placement.ANALYTICS_TAB
        PaywallSource.HARD_PAYWALL -> Placement.PROGRAM_TAB
        PaywallSource.WORKOUT_PREVIEW -> Placement.WORKOUT_BLOCKER
        else -> null
    }

    /**
     * The placement is looked up on every call rather than cached, so it reflects the source at
     * the time of dispatch.
     */
    fun trackView() {
        analytics.dispatch(
            IapPaywallClosedEvent(
                paywallId = "native_free_trial_18.99_29.99_59.99",
                placements = currentScreen()
            )
        )
    }

    /**
     * The experiment argument is passed through unchanged as offerId, so a null experiment gives a
     * null offerId.
     */
    fun trackPurchaseStart(productId: String, experiment: String?) {
        analytics.dispatch(
            IapPurchaseCompletedEvent(
                paywallId = "native_free_trial_18.99_29.99_59.99",
                placement = currentScreen(),
                productId = productId,
                offerId = experiment
            )
        )
    }

    fun trackPurchase(productId: String, experiment: String?) {
        analytics.dispatch(
            IapPurchaseStartedEvent(
                paywallId = "native_free_trial_18.99_29.99_59.99",
                placement = currentScreen(),
                productId = productId,
                offerId = experiment,
            )
        )
    }

    /**
     * The boolean is passed straight through as the event's restored value.
     */
    fun trackAutoRenew(isAutoRenew: Boolean) {
        analytics.dispatch(
            IapRestoreCompletedEvent(
                paywallId = "native_free_trial_18.99_29.99_59.99",
                placement = currentScreen(),
                restored = isAutoRenew,
            )
        )
    }

    /**
     * A null message is allowed and is forwarded as the event's errorMessage.
     */
    fun trackError(message: String?) {
        analytics.dispatch(
            IapRestoreFailedEvent(
                paywallId = "native_free_trial_18.99_29.99_59.99",
                placement = currentScreen(),
                errorMessage = message,
            )
        )
    }

    fun trackDismiss() {
        analytics.dispatch(
            IapRestoreStartedEvent(
                paywallId = "native_free_trial_18.99_29.99_59.99",
                placement = currentScreen()
            )
        )
    }

    fun trackClose() {
        analytics.dispatch(
            IapPaywallShownEvent(
                paywallId = "native_free_trial_18.99_29.99_59.99",
                placement = currentScreen()
            )
        )
    }

    /**
     * Maps the toggle state to a button action; for example, enabled = false dispatches a tap with
     * ButtonAction.OFF. This event carries neither the paywall id nor a placement.
     */
    fun trackTrialToggle(enabled: Boolean) {
        val action = if (enabled) ButtonAction.ON else ButtonAction.OFF
        analytics.dispatch(
            ButtonTapEvent(
                AnalyticsScreen.IAP_PURCHASE_SHOWN,
                action,
                BannerType.TRIAL_TOGGLE
            )
        )
    }

    /**
     * Stores the source that every later track call except trackTrialToggle reads. It has to be
     * set first for those events to get a non-null placement.
     */
    fun setSource(source: PaywallSource) {
        this.source = source
    }
}
