/*
 * Returns the app settings view model's class name, passed through checkNotNullProvided, for use
 * as a key.
 */
package app.settings;

import di.internal.Preconditions;
import javax.inject.Provider;

public abstract class AppSettingsKey implements Provider {
    public static String viewModelKey() {
        return (String) Preconditions.checkNotNullProvided(AppSettingsViewModelName.viewModelClassName());
    }
}
