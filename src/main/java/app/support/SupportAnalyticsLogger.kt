/*
 * Sends support-area analytics events through one event dispatcher: a back tap and a screen view
 * for the contact screen, a contact-form-submitted event, and a scroll-to-bottom event for the
 * privacy policy. The privacy-policy event goes out at most once per logger instance.
 */
package app.support

import analytics.core.EventDispatcher
import analytics.events.ContactFormSubmittedEvent
import app.analytics.events.ButtonTapEvent
import app.analytics.model.AnalyticsScreen
import app.analytics.model.ButtonAction
import app.sync.events.ScreenViewEvent
import app.sync.events.ScrollToBottomEvent

class SupportAnalyticsLogger(
    private val analytics: EventDispatcher,
) {
    /**
     * Set after the first privacy-policy dispatch and never reset, so later calls on this instance
     * send nothing.
     */
    private var privacyPolicyShown: Boolean = false

    fun logContactUsBack() {
        analytics.dispatch(
            ButtonTapEvent(
                screen = AnalyticsScreen.CONTACT_US,
                button = ButtonAction.BACK
            )
        )
    }

    fun logContactUs() {
        analytics.dispatch(ScreenViewEvent(screen = AnalyticsScreen.CONTACT_US))
    }

    fun logPrivacyPolicy() {
        if (!privacyPolicyShown) {
            analytics.dispatch(
                ScrollToBottomEvent(
                    screenName = AnalyticsScreen.PRIVACY_POLICY
                )
            )
            privacyPolicyShown = true
        }
    }

    fun logScreenOpened() {
        analytics.dispatch(ContactFormSubmittedEvent())
    }
}
