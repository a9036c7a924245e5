/*
 * Returns the splash view model's class name, passed through checkNotNullProvided, as its key.
 */
package app.splash2;

import di.internal.Preconditions;
import javax.inject.Provider;

public abstract class SplashKey implements Provider {
    public static String viewModelKey() {
        return (String) Preconditions.checkNotNullProvided(SplashViewModelName.viewModelClassName());
    }
}
