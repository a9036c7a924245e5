/*
 * Returns the constant fully qualified class name of OnboardingStepLoadingViewModel.
 */
package app.onboarding4;

public abstract class OnboardingStepLoadingViewModelName {
    public static String getViewModelName() {
        return "coach.zing.fitness.feature.onboarding.organic.OnboardingStepLoadingViewModel";
    }
}
