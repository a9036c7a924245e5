package app.di2;

public abstract class SchedulerModule implements javax.inject.Provider {
    /**
     * Despite the class name, this returns provideMoshi's result as wi.s_2.
     */
    public static wi.s_2 provide(NetworkModule networkModule) {
        return (wi.s_2) dagger.internal.Preconditions.checkNotNullFromProvides(networkModule.provideMoshi());
    }
}
