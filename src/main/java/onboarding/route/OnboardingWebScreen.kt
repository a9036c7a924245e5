/*
 * Defines the web onboarding route, which stores the chosen start screen's key as its start_screen
 * argument (ORGANIC by default) and renders the shared host lambda.
 */
package onboarding.route

import androidx.compose.runtime.Composable
import app.navigation.Route

class OnboardingWebScreen(startScreen: StartScreen = StartScreen.ORGANIC) : Route(
    name = "Web Onboarding",
    arguments = mapOf("start_screen" to startScreen.key),
) {
    override val content: @Composable () -> Unit
        get() = OnboardingComposables.hostLambda

    enum class StartScreen(val key: String) {
        PREMIUM("premium"),
        ENTER_NAME("enter_name"),
        ORGANIC("organic");

        companion object {
            /**
             * Matches id against each entry's key in declaration order and falls back to ORGANIC
             * when nothing matches, so "premium" yields PREMIUM and "trial" yields ORGANIC.
             */
            fun fromKey(id: String) = entries.firstOrNull { it.key == id } ?: ORGANIC
        }
    }

    companion object
}
