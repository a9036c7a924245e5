/*
 * Runs after a share chooser pick and logs which streak view was shared and to which known
 * messaging app. The view comes from a long extra. The app is found by trying every extra as a
 * ComponentName and matching its package name. analytics is lateinit, so it must be assigned
 * before onReceive runs or the dispatch call throws.
 */
package coach.zing.fitness.feature.streaks.share

import analytics.core.EventDispatcher
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.core.content.IntentCompat
import app.analytics.events.ContentShare
import app.analytics.model.ShareTarget
import app.analytics.model.StreakActivityView
import app.analytics.model.StreakScreen
import app.streaks.share.ShareTargetBroadcastReceiverBase

class ShareTargetBroadcastReceiver : ShareTargetBroadcastReceiverBase() {

    companion object {}

    lateinit var analytics: EventDispatcher

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        // A missing "content_name" extra is read as 0 before it is mapped.
        val activityShareType =
            StreakActivityView.fromValue(intent.getLongExtra("content_name", 0))
        var shareTarget = ShareTarget.UNDEFINED
        // Every key is tried, and a later recognised package overwrites an earlier one, while
        // unrecognised packages keep the previous value; for example, a WhatsApp component
        // followed by an unknown one still gives WHATSAPP.
        intent.extras?.keySet()?.let { keys ->
            for (key in keys) {
                try {
                    IntentCompat.getParcelableExtra(intent, key, ComponentName::class.java)?.packageName?.let { packageName ->
                        shareTarget = when (packageName) {
                            "com.whatsapp" -> ShareTarget.WHATSAPP
                            "com.facebook.orca" -> ShareTarget.MESSANGER
                            "com.instagram.android" -> ShareTarget.INSTAGRAM
                            else -> shareTarget
                        }
                    }
                } catch (t: Throwable) {
                    // Extras that cannot be read as a component are skipped
                }
            }
        }
        // An event is sent only when both the view and the target were recognised, so shares to
        // other apps are never logged.
        if (activityShareType != StreakActivityView.UNDEFINED && shareTarget != ShareTarget.UNDEFINED) {
            analytics.dispatch(
                ContentShare(
                    StreakScreen.STREAK_ACTIVITY,
                    contentName = activityShareType,
                    sharingMethod = shareTarget
                )
            )
        }
    }
}
