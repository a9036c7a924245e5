package app.di2;

import java.util.Set;

public abstract class UseCaseModuleA implements javax.inject.Provider {
    /**
     * Whatever Set is injected goes straight to provideOkHttpClient unchanged.
     */
    public static cl.z_2 provide(NetworkModule networkModule, Set set) {
        return (cl.z_2) dagger.internal.Preconditions.checkNotNullFromProvides(networkModule.provideOkHttpClient(set));
    }
}
