/*
 * Supplies app configuration: a fixed application id string, and the app name read from resources
 * through the injected ResourceProvider.
 */
package app.launch2

import app.di.StringIds
import app.measurement.AppConfigurationProvider
import app.measurement.ResourceProvider

class AppInfoProvider(private val resourceProvider: ResourceProvider) : AppConfigurationProvider {
    override fun applicationId(): String = "com.example.fitness"

    override fun appName(): String = resourceProvider.getString(StringIds.appName)
}
