package app.settings;

import di.internal.Preconditions;
import provide.InstanceProvider;

public abstract class AppSettingsKey implements InstanceProvider {
    /**
     * Key string; it must change along with the class name it spells.
     */
    public static String viewModelKey() {
        return (String) Preconditions.checkNotNullProvided(AppSettingsViewModelName.viewModelClassName());
    }
}
