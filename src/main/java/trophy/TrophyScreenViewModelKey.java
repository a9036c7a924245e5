package trophy;

import dagger.internal.Factory;
import di.internal.Preconditions;

/**
 * Static helper that returns the trophy screen view model's class-name string, passed through
 * Preconditions.checkNotNullProvided.
 */
public abstract class TrophyScreenViewModelKey implements Factory {
  public static String getViewModelKey() {
    return (String) Preconditions.checkNotNullProvided(TrophyScreenViewModelName.getViewModelName());
  }
}
