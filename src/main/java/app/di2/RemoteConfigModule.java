package app.di2;

public abstract class RemoteConfigModule implements Wi.a_2 {
    /**
     * Returns provideRemoteConfig's result, cast to the remoteconfig a_2 type.
     */
    public static com.google.firebase.remoteconfig.a_2 provide(CoreModule cm) {
        return (com.google.firebase.remoteconfig.a_2) Vi.c_2.d(cm.provideRemoteConfig());
    }
}
