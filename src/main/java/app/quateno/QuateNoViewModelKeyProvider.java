package app.quateno;

import di.internal.Preconditions;
import dagger.internal.Factory;

/**
 * Provides the gym size view model's class name as a key checked for null.
 */
public abstract class QuateNoViewModelKeyProvider implements Factory {
  public QuateNoViewModelKeyProvider() {
  }

  public static String getViewModelKey() {
    // The class name is passed through checkNotNullProvided before it is returned as the key.
    return (String)Preconditions.checkNotNullProvided(QuateNoViewModelName.getClassName());
  }
}
