/*
 * Static factory that returns CoreModule's FirebaseRemoteConfig instance. checkNotNullFromProvides
 * throws a NullPointerException when provideRemoteConfig yields null.
 */
package app.di2;

public abstract class RemoteConfigModule implements javax.inject.Provider {
    /**
     * Returns provideRemoteConfig's result, cast to FirebaseRemoteConfig.
     */
    public static com.google.firebase.remoteconfig.FirebaseRemoteConfig provide(CoreModule cm) {
        return (com.google.firebase.remoteconfig.FirebaseRemoteConfig) dagger.internal.Preconditions.checkNotNullFromProvides(cm.provideRemoteConfig());
    }
}
