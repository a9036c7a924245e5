package app.analytics.firebase

import analytics.AnalyticsEvent
import analytics.core.AnalyticsTracker
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Logs each event to Firebase Analytics. Whole numbers go as longs, other numbers as doubles and
 * everything else as text, the parameter types Firebase keeps; unknown (null) values are left out.
 */
class FirebaseAnalyticsTracker(private val firebaseAnalytics: FirebaseAnalytics) : AnalyticsTracker {

    override val id = "Firebase"

    override fun track(event: AnalyticsEvent) {
        val params = Bundle()
        event.properties().forEach { (key, value) ->
            when (value) {
                null -> Unit
                is Int, is Long, is Short, is Byte -> params.putLong(key, (value as Number).toLong())
                is Number -> params.putDouble(key, value.toDouble())
                else -> params.putString(key, value.toString())
            }
        }
        firebaseAnalytics.logEvent(event.name(), params)
    }
}
