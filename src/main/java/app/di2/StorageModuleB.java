/*
 * Static factory that builds a PreferenceProvider from the Application through CoreModule and
 * throws a NullPointerException when the result is null.
 */
package app.di2;

import android.app.Application;

import app.measurement.PreferenceProvider;

public abstract class StorageModuleB implements javax.inject.Provider {
    public static PreferenceProvider provide(CoreModule cm, Application application) {
        return (PreferenceProvider) dagger.internal.Preconditions.checkNotNullFromProvides(cm.providePreferenceProvider(application));
    }
}
