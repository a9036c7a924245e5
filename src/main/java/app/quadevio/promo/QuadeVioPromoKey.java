package app.quadevio.promo;

import di.internal.Preconditions;
import provide.InstanceProvider;

public abstract class QuadeVioPromoKey implements InstanceProvider {
    /**
     * Key string; it must change along with the class name it spells.
     */
    public static String viewModelKey() {
        return (String) Preconditions.checkNotNullProvided(QuadeVioPromoViewModelName.viewModelClassName());
    }
}
