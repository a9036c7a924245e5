package app.measurement

/**
 * Facts about the installed app that code outside Android's context needs. AppInfoProvider is the
 * implementation.
 */
interface AppConfigurationProvider {
    fun applicationId(): String

    fun appName(): String
}
