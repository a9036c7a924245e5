package app.measurement

import android.content.Context
import android.content.Intent
import logging.Logger

/**
 * Opens the user's e-mail app, letting them choose when there are several. Failures are logged
 * instead of thrown, like ExternalUriLauncher's.
 */
fun Context.openMailApps() {
    try {
        val mailApps = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_EMAIL)
        startActivity(
            Intent.createChooser(mailApps, null).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
        )
    } catch (e: Exception) {
        Logger.instance.error(e)
    }
}
