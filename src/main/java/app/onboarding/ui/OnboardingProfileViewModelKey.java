package app.onboarding.ui;

import di.binding.BindingFactory;
import di.internal.ProvisionChecks;

public abstract class OnboardingProfileViewModelKey implements BindingFactory {
  /**
   * The key is exactly the fixed name, null-checked and cast to String.
   */
  public static String getViewModelKey() {
    return (String) ProvisionChecks.checkNotNullProvided(OnboardingProfileViewModelName.getViewModelName());
  }
}
