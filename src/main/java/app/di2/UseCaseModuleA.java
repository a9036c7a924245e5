package app.di2;

import java.util.Set;
import okhttp3.OkHttpClient;

public abstract class UseCaseModuleA implements javax.inject.Provider {
    /**
     * Whatever Set is injected goes straight to provideHttpClient unchanged.
     */
    public static OkHttpClient provide(NetworkModule networkModule, Set set) {
        return (OkHttpClient) dagger.internal.Preconditions.checkNotNullFromProvides(networkModule.provideHttpClient(set));
    }
}
