/*
 * Returns the QuadeVio promo view model's class name, passed through checkNotNullProvided, for use
 * as a key.
 */
package app.quadevio.promo;

import di.internal.Preconditions;
import javax.inject.Provider;

public abstract class QuadeVioPromoKey implements Provider {
    public static String viewModelKey() {
        return (String) Preconditions.checkNotNullProvided(QuadeVioPromoViewModelName.viewModelClassName());
    }
}
