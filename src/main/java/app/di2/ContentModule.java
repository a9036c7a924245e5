/*
 * Static factory that derives an AppConfigurationProvider from a ResourceProvider via
 * CoreModule.provideResourceHelper and throws if that call returns null.
 */
package app.di2;

import app.measurement.AppConfigurationProvider;
import app.measurement.ResourceProvider;

public abstract class ContentModule implements javax.inject.Provider {
    public static AppConfigurationProvider provide(CoreModule cm, ResourceProvider rp) {
        return (AppConfigurationProvider) dagger.internal.Preconditions.checkNotNullFromProvides(cm.provideResourceHelper(rp));
    }
}
