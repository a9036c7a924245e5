package app.di2;

public abstract class CrashlyticsModule implements Wi.a_2 {
    /**
     * Returns provideCrashlytics's result, cast to the crashlytics a_2 type.
     */
    public static com.google.firebase.crashlytics.a_2 provide(CoreModule cm) {
        return (com.google.firebase.crashlytics.a_2) Vi.c_2.d(cm.provideCrashlytics());
    }
}
