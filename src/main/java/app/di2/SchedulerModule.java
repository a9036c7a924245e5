package app.di2;

import com.squareup.moshi.Moshi;

public abstract class SchedulerModule implements javax.inject.Provider {
    /**
     * Despite the class name, this returns provideMoshi's result as Moshi.
     */
    public static Moshi provide(NetworkModule networkModule) {
        return (Moshi) dagger.internal.Preconditions.checkNotNullFromProvides(networkModule.provideMoshi());
    }
}
