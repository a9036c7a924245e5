/*
 * Opens a URI in whichever external app handles it, started from the application context.
 */
package app.launch2

import android.app.Application
import android.content.Intent
import android.net.Uri
import logging.Logger
import app.measurement.PreferenceProvider

class ExternalUriLauncher(
    private val application: Application,
) : PreferenceProvider {
    override fun openUri(uri: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri)).apply {
                // Needed to start an activity from the Application context; any launch failure is
                // logged and swallowed.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            application.startActivity(intent)
        } catch (e: Exception) {
            Logger.instance.error(e)
        }
    }
}
