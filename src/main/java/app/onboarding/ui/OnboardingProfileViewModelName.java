/*
 * Supplies the fixed, fully qualified class-name string of the onboarding profile view model.
 */
package app.onboarding.ui;

public abstract class OnboardingProfileViewModelName {
  public static String getViewModelName() {
    return "coach.zing.fitness.feature.onboarding.profile.OnboardingProfileViewModel";
  }
}
