package app.di2;

public abstract class CrashlyticsModule implements javax.inject.Provider {
    /**
     * Returns provideCrashlytics's result, cast to the crashlytics a_2 type.
     */
    public static com.google.firebase.crashlytics.a_2 provide(CoreModule cm) {
        return (com.google.firebase.crashlytics.a_2) dagger.internal.Preconditions.checkNotNullFromProvides(cm.provideCrashlytics());
    }
}
