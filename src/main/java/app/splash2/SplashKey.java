package app.splash2;

import di.internal.ProvisionChecks;
import provide.InstanceProvider;

public abstract class SplashKey implements InstanceProvider {
    /**
     * Key string; it must change along with the class name it spells.
     */
    public static String viewModelKey() {
        return (String) ProvisionChecks.checkNotNullProvided(SplashViewModelName.viewModelClassName());
    }
}
