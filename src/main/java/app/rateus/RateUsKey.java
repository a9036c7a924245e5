/*
 * Returns the rate-us view model's class name, passed through checkNotNullProvided, as its key.
 */
package app.rateus;

import di.internal.Preconditions;
import javax.inject.Provider;

public abstract class RateUsKey implements Provider {
    public static String viewModelKey() {
        return (String) Preconditions.checkNotNullProvided(RateUsViewModelName.viewModelClassName());
    }
}
