/*
 * Static helper that returns the onboarding profile view model's class-name string, passed through
 * Preconditions.checkNotNullProvided.
 */
package app.onboarding.ui;

import dagger.internal.Factory;
import di.internal.Preconditions;

public abstract class OnboardingProfileViewModelKey implements Factory {
  public static String getViewModelKey() {
    return (String) Preconditions.checkNotNullProvided(OnboardingProfileViewModelName.getViewModelName());
  }
}
