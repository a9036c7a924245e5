/*
 * Finds the activities that handle a mailto SENDTO intent and takes the launcher intent of each
 * one's package. It offers those in a chooser, so the user opens a mail app itself rather than a
 * compose screen.
 */
package app.measurement

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

fun Context.openInbox() {
    // Holds the launcher intent of each mail app that has a launcher activity.
    val legacyCompatibleLaunchIntents = ArrayList<Intent?>()
    val intent = Intent(Intent.ACTION_SENDTO).apply {
        data = Uri.parse("mailto:")
    }

    val resolveInfo = packageManager.queryIntentActivities(intent, PackageManager.MATCH_ALL)
    for (info in resolveInfo) {
        val packageName = info.activityInfo.packageName
        val launchIntent = packageManager.getLaunchIntentForPackage(packageName)
        if (launchIntent != null) {
            legacyCompatibleLaunchIntents.add(launchIntent)
        }
    }

    // The chooser's own target is an empty Intent, so its entries come from EXTRA_INITIAL_INTENTS.
    val chooserIntent = Intent.createChooser(Intent(), "Go to inbox").apply {
        putExtra(Intent.EXTRA_INITIAL_INTENTS, legacyCompatibleLaunchIntents.toTypedArray())
    }

    startActivity(chooserIntent)

}
