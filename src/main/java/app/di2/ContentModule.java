package app.di2;

import app.measurement.AppConfigurationProvider;
import app.measurement.ResourceProvider;

public abstract class ContentModule implements Wi.a_2 {
    /**
     * The AppConfigurationProvider is built on the ResourceProvider passed in.
     */
    public static AppConfigurationProvider provide(CoreModule cm, ResourceProvider rp) {
        return (AppConfigurationProvider) Vi.c_2.d(cm.provideAppConfigurationProvider(rp));
    }
}
