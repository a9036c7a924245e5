package app.jalvebex;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class QuadeVioViewModelKey implements Provider {

  /**
   * The key is QuadeVioViewModelName's class name, passed through Preconditions.checkNotNullFromProvides.
   */
  public static String getKey() {
    return (String) Preconditions.checkNotNullFromProvides(QuadeVioViewModelName.getClassName());
  }
}
