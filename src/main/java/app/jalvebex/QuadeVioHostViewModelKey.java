package app.jalvebex;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class QuadeVioHostViewModelKey implements Provider {

  /**
   * The key is QuadeVioHostName's class name, passed through Preconditions.checkNotNullFromProvides.
   */
  public static String getKey() {
    return (String) Preconditions.checkNotNullFromProvides(QuadeVioHostName.getClassName());
  }
}
