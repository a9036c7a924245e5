/*
 * Static factory that returns CoreModule's FirebaseCrashlytics instance. checkNotNullFromProvides
 * throws a NullPointerException if provideCrashlytics yields null.
 */
package app.di2;

public abstract class CrashlyticsModule implements javax.inject.Provider {
    /**
     * Returns provideCrashlytics's result, cast to FirebaseCrashlytics.
     */
    public static com.google.firebase.crashlytics.FirebaseCrashlytics provide(CoreModule cm) {
        return (com.google.firebase.crashlytics.FirebaseCrashlytics) dagger.internal.Preconditions.checkNotNullFromProvides(cm.provideCrashlytics());
    }
}
