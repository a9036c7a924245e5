package app.di2;

import android.app.Application;

import app.measurement.PreferenceProvider;

public abstract class StorageModuleB implements Wi.a_2 {
    /**
     * Builds the PreferenceProvider from the Application via providePreferenceProvider.
     */
    public static PreferenceProvider provide(CoreModule cm, Application application) {
        return (PreferenceProvider) Vi.c_2.d(cm.providePreferenceProvider(application));
    }
}
