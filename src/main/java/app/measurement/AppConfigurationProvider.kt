package app.measurement

/**
 * Facts about the installed app that code outside Android's context needs. AppInfoProvider is the
 * implementation.
 */
interface AppConfigurationProvider {
    fun applicationId(): String

    fun appName(): String

    /** The package name the app's own Health Connect records carry. */
    val packageName: String
        get() = applicationId()

    /** The authority of the app's FileProvider for shared pictures. */
    fun fileProviderAuthority(): String = "${applicationId()}.fileprovider"
}
