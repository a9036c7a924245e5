package app.di2;

public abstract class RemoteConfigModule implements javax.inject.Provider {
    /**
     * Returns provideRemoteConfig's result, cast to the remoteconfig a_2 type.
     */
    public static com.google.firebase.remoteconfig.a_2 provide(CoreModule cm) {
        return (com.google.firebase.remoteconfig.a_2) dagger.internal.Preconditions.checkNotNullFromProvides(cm.provideRemoteConfig());
    }
}
