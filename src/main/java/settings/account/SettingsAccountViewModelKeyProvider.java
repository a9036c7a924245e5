package settings.account;

import di.internal.Preconditions;
import dagger.internal.Factory;

/**
 * Provides the settings account view model's class name as a key checked for null.
 */
public abstract class SettingsAccountViewModelKeyProvider implements Factory {
  public SettingsAccountViewModelKeyProvider() {
  }

  public static String getViewModelKey() {
    // The key is the view model class name, passed through checkNotNullProvided before it is
    // returned.
    return (String)Preconditions.checkNotNullProvided(SettingsAccountViewModelName.getClassName());
  }
}
