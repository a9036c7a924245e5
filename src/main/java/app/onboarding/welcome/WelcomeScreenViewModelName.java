/*
 * Fixed class name string that WelcomeScreenViewModelKey returns as its key.
 */
package app.onboarding.welcome;

public abstract class WelcomeScreenViewModelName {

  public static String getClassName() {
    return "coach.zing.fitness.feature.onboarding.welcome.WelcomeScreenViewModel";
  }
}
