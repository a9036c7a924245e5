package app.quateno;

import di.internal.Preconditions;
import di.viewmodel.ViewModelProvider;

/**
 * Provides the gym size view model's class name as a key checked for null.
 */
public abstract class QuateNoViewModelKeyProvider implements ViewModelProvider {
  public QuateNoViewModelKeyProvider() {
  }

  public static String getViewModelKey() {
    // The class name is passed through checkNotNullProvided before it is returned as the key.
    return (String)Preconditions.checkNotNullProvided(QuateNoViewModelName.getClassName());
  }
}
