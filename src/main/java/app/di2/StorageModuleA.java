package app.di2;

import android.app.Application;

import app.measurement.ResourceProvider;

public abstract class StorageModuleA implements Wi.a_2 {
    /**
     * Builds the ResourceProvider from the Application via provideResourceProvider.
     */
    public static ResourceProvider provide(CoreModule cm, Application application) {
        return (ResourceProvider) Vi.c_2.d(cm.provideResourceProvider(application));
    }
}
