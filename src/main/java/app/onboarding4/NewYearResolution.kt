/*
 * Defines the navigation route for the onboarding New Year resolution screen, tagged with where
 * the user came from. The source's key goes into the route arguments under "source", and fromKey
 * maps a key back to its source.
 */
package app.onboarding4

import androidx.compose.runtime.Composable
import app.goals.OnboardingNewYearResolutionScreen
import app.navigation.Route

class NewYearResolution(
    private val source: OnboardingSource = OnboardingSource.PREMIUM_ONBOARDING
) :
    Route(
        name = "New Year Resolution",
        arguments = mapOf("source" to source.key)
    ) {

    /**
     * The lambda ignores source, so every source shows the same screen.
     */
    override val content: @Composable () -> Unit
        get() = { OnboardingNewYearResolutionScreen() }

    companion object {}

    enum class OnboardingSource(val key: String) {
        ORGANIC_ONBOARDING("organic"),
        PREMIUM_ONBOARDING("premium"),
        HOME("home");

        companion object {
            /**
             * Matching is exact and case-sensitive, so fromKey("home") gives HOME, but "Home"
             * falls back to ORGANIC_ONBOARDING.
             */
            fun fromKey(value: String): OnboardingSource =
                entries.find { it.key == value }
                    ?: ORGANIC_ONBOARDING
        }
    }
}
