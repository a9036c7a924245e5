/*
 * Static factory that builds a ResourceProvider from the Application through CoreModule.
 * ContentModule takes this type as input, and a null result throws.
 */
package app.di2;

import android.app.Application;

import app.measurement.ResourceProvider;

public abstract class StorageModuleA implements javax.inject.Provider {
    public static ResourceProvider provide(CoreModule cm, Application application) {
        return (ResourceProvider) dagger.internal.Preconditions.checkNotNullFromProvides(cm.provideResourceProvider(application));
    }
}
