package app.measurement

/**
 * Opens a link outside the app (browser, store page); ExternalUriLauncher starts the viewer.
 */
interface PreferenceProvider {
    fun openUri(uri: String)
}
