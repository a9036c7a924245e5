/*
 * Defines the "Settings" navigation route and builds the composable that shows the settings screen
 * with a Hilt-supplied view model. The route stores only the start screen's integer code as its
 * "start_screen" argument, and fromCode maps such a code back to an entry. createScreen takes its
 * start screen as a separate parameter rather than reading it from the route arguments.
 */
package app.callbacks

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import app.navigation.Route
import app.settings3.SettingsScreen
import coach.zing.fitness.feature.settings.SettingsViewModel

class SettingsRoute(startScreen: StartScreen = StartScreen.PROGRAM_SETTINGS)
    : Route(
    name = "Settings",
    arguments =  mapOf(
        "start_screen" to startScreen.code
    )) {

    companion object {}

    /**
     * The codes are what travel in the route arguments, so they must stay unique because fromCode
     * returns the first match.
     */
    enum class StartScreen(val code: Int) {
        PROGRAM_SETTINGS(0),
        APP_SETTINGS(1),
        MANAGE_SUBSCRIPTION(2);

        companion object {
            @Suppress("unused")
            fun fromCode(code: Int): StartScreen {
                // An unknown code, such as 7, falls back to PROGRAM_SETTINGS instead of failing.
                return entries.find { it.code == code } ?: PROGRAM_SETTINGS
            }
        }
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun createScreen(
        modifier: Modifier = Modifier.fillMaxSize(),
        startScreen: StartScreen
    ): @Composable (() -> Unit) = {
            SettingsScreen(
                modifier = modifier,
                startScreen = startScreen,
                viewModel = hiltViewModel<SettingsViewModel>()
            )
    }
}
