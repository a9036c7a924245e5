package app.onboarding.welcome;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class WelcomeScreenViewModelKey implements Provider {

  /**
   * The key is WelcomeScreenViewModelName's class name, passed through Preconditions.checkNotNullFromProvides.
   */
  public static String getKey() {
    return (String) Preconditions.checkNotNullFromProvides(WelcomeScreenViewModelName.getClassName());
  }
}
