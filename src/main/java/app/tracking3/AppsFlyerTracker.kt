/*
 * Forwards each analytics event to AppsFlyer, logging it by name with its properties against the
 * held Context.
 */
package app.tracking3

import analytics.core.AnalyticsTracker
import android.content.Context
import com.appsflyer.AppsFlyerLib
import analytics.AnalyticsEvent

class AppsFlyerTracker(
    private val context: Context,
    private val analytics: AppsFlyerLib
) : AnalyticsTracker {
    /**
     * Fixed identifier exposed through the AnalyticsTracker contract.
     */
    override val id: String = "APPSFLYER_TRACKER"
    override fun track(event: AnalyticsEvent) {
        analytics.logEvent(context, event.name(), event.properties())
    }

    companion object
}
