package app.di

import analytics.AnalyticsEvent
import analytics.EventPayload

/**
 * The installer source is reported unchanged under the key "installer".
 */
class FirebaseInstallerTracker(private val installSource: String): AnalyticsEvent {
    override val eventSink: EventPayload
        get() = TODO("Not yet implemented")
    override val destinations: List<String>
        get() = listOf("FIREBASE_TRACKER")
    override fun name(): String = "PackageInstaller"
    /**
     * Built anew on each read.
     */
    override val properties: Map<String, String>
        get() = mapOf("installer" to installSource)
}
