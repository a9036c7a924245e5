/*
 * Defines the navigation route for the loading screen shown between onboarding steps; the chosen
 * step travels as its key under "onboarding_step" in the route arguments, and the nested enum
 * turns that key back into a step.
 */
package coach.zing.fitness.feature.onboarding.organic

import androidx.compose.runtime.Composable
import app.navigation.Route
import app.onboarding4.OnboardingStepLoadingScreen

class OnboardingStepLoadingEvent(
    step: OnboardingStep = OnboardingStep.STEP_1
) : Route(
    name = "Onboarding Step Loading",
    arguments = mapOf("onboarding_step" to step.key)
) {

    override val content: @Composable () -> Unit = {
        OnboardingStepLoadingScreen()
    }

    companion object {}

    enum class OnboardingStep(val key: String) {
        STEP_1("step_1"),
        STEP_2("step_2"),
        STEP_3("step_3");

        companion object {
            /**
             * Unknown keys resolve to STEP_1.
             */
            fun fromKey(key: String): OnboardingStep =
                entries.find { it.key == key } ?: STEP_1
        }
    }
}
