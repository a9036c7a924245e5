/*
 * Turns streak-protection UI moments into analytics events sent through one EventDispatcher. The
 * shown and clicked cases each build their event with the don't-lose-activity-streak reminder type
 * and the streak-activity trigger source. Dismissal sends an event built with no arguments.
 */
package app.streak.analytics

import analytics.core.EventDispatcher
import app.analytics.events.NotificationOpenEvent
import app.analytics.events.NotificationSendEvent
import app.analytics.events.SyncHealthJobStartEvent
import app.analytics.model.ReminderType
import app.analytics.model.TriggerSource

class StreakProtectionAnalytics(
    private val analytics: EventDispatcher,
) {

    fun trackStreakProtectionShown() {
        analytics.dispatch(
            NotificationOpenEvent(
                ReminderType.DONT_LOSE_ACTIVITY_STREAK,
                TriggerSource.STREAK_ACTIVITY,
            ),
        )
    }

    fun trackStreakProtectionClicked() {
        analytics.dispatch(
            NotificationSendEvent(
                ReminderType.DONT_LOSE_ACTIVITY_STREAK,
                TriggerSource.STREAK_ACTIVITY,
            ),
        )
    }

    fun trackStreakProtectionDismissed() {
        analytics.dispatch(SyncHealthJobStartEvent())
    }
}
