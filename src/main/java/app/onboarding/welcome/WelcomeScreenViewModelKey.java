package app.onboarding.welcome;

import Vi.c_2;

import Wi.a_2;

public abstract class WelcomeScreenViewModelKey implements a_2 {

  /**
   * The key is WelcomeScreenViewModelName's class name, passed through c_2.d.
   */
  public static String getKey() {
    return (String) c_2.d(WelcomeScreenViewModelName.getClassName());
  }
}
