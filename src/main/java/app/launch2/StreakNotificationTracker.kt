/*
 * Reports a streak protection analytics event when an intent carries the streak notification flag;
 * a null intent or an absent extra reports nothing.
 */
package app.launch2

import android.content.Intent
import app.streak.analytics.StreakProtectionAnalytics

class StreakNotificationTracker(private val analytics: StreakProtectionAnalytics) {
    companion object

    fun trackStreakNotification(intent: Intent?) {
        if (intent?.getBooleanExtra("is_streak_notification", false) == true) {
            analytics.trackStreakProtectionShown()
        }
    }
}
