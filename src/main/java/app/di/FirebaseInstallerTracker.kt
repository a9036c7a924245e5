/*
 * Reports the package installer as an analytics event named PackageInstaller, sent only to the
 * FIREBASE_TRACKER destination with the install source under the installer key.
 */
package app.di

import analytics.AnalyticsEvent
import analytics.EventPayload

class FirebaseInstallerTracker(private val installSource: String): AnalyticsEvent {
    override fun payload(): EventPayload
        = TODO("Not yet implemented")
    override fun destinations(): List<String>
        = listOf("FIREBASE_TRACKER")
    override fun name(): String = "PackageInstaller"
    override fun properties(): Map<String, String>
        = mapOf("installer" to installSource)
}
