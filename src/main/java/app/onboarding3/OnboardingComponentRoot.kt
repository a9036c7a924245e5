package app.onboarding3

/**
 * The onboarding flow's own component. OnboardingComponentManager builds it through the factory
 * when the flow starts and drops it when the flow ends, so what it holds lives as long as the flow.
 */
interface OnboardingComponentRoot {

    interface OnboardingComponentFactory {
        fun create(): OnboardingComponentRoot
    }
}
