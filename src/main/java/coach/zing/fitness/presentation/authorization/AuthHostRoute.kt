/*
 * Describes the auth host destination: its two enums are turned into string arguments under the
 * keys start_screen and source, which AuthHostViewModel reads back through fromValue.
 */
package coach.zing.fitness.presentation.authorization

import androidx.compose.runtime.Composable
import app.navigation.Route

class AuthHostRoute(
    startScreen: StartScreen = StartScreen.LOGIN,
    source: Source = Source.ONBOARDING,
) : Route(
    name = "Auth Host",
    arguments = mapOf(
        "start_screen" to startScreen.value,
        "source" to source.value,
    ),
) {
    override val content: @Composable () -> Unit
        get() = { AuthHostScreen() }

    enum class StartScreen(val value: String) {
        LOGIN("login"),
        SIGN_UP("sign_up"),
        ;

        companion object {
            /**
             * Unknown ids fall back to LOGIN, so "signup" yields LOGIN while "sign_up" yields
             * SIGN_UP.
             */
            fun fromValue(id: String) = entries.find { it.value == id } ?: LOGIN
        }
    }

    enum class Source(val value: String) {
        ONBOARDING("onboarding"),
        SETTINGS("settings"),
        DEEP_LINK("deep_link"),
        ;

        companion object {
            /**
             * Likewise, any unlisted id yields ONBOARDING.
             */
            fun fromValue(id: String) = entries.find { it.value == id } ?: ONBOARDING
        }
    }
}
