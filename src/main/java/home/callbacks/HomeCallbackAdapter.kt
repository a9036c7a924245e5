/*
 * Adapts a WhatsNewView to SettingsCallbacks by forwarding each onAction call straight to it.
 */
package home.callbacks

import feature.home.WhatsNewView
import settings.SettingsCallbacks

class HomeCallbackAdapter(
    private val homeCallbacks: WhatsNewView,
) : SettingsCallbacks {
    override fun onAction() {
        homeCallbacks.onAction()
    }
}
