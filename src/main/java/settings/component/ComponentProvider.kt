/*
 * Entry point that SettingsResolver uses to fetch a component's Navigator.
 */
package settings.component

import app.navigation.Navigator

interface ComponentProvider {
    fun getComponent(): Navigator
}
