/*
 * Builds the navigation route for the pay wall, passing where it was opened from as the "source"
 * argument and showing PayWallSingletons.previewContent.
 */
package coach.zing.fitness.feature.paywall

import androidx.compose.runtime.Composable
import app.navigation.Route
import paywall.PayWallSingletons

class PaywallDestination(source: PaywallSource = PaywallSource.HOME) :
    Route(
        name = "Pay Wall",
        arguments = mapOf(
            "source" to source.value
        )
    ) {
    override val content: @Composable () -> Unit
        get() = PayWallSingletons.previewContent

    companion object {}

    enum class PaywallSource(val value: String) {
        HOME("home"),
        ONBOARDING("onboarding"),
        ANALYTICS("analytics"),
        HARD_PAYWALL("hard_paywall"),
        WORKOUT_PREVIEW("workout_preview");

        companion object {
            fun fromValue(value: String): PaywallSource {
                // Any string matching no entry, such as "settings", falls back to HOME instead of
                // failing.
                return entries.find { it.value == value } ?: HOME
            }
        }
    }
}
