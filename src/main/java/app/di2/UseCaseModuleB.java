package app.di2;

import app.network.AuthTokenInterceptor;

public abstract class UseCaseModuleB implements javax.inject.Provider {
    /**
     * Wraps AuthTokenInterceptor as a cl.w_2 via provideAuthTokenInterceptor.
     */
    public static cl.w_2 provide(NetworkModule networkModule, AuthTokenInterceptor authTokenInterceptor) {
        return (cl.w_2) dagger.internal.Preconditions.checkNotNullFromProvides(networkModule.provideAuthTokenInterceptor(authTokenInterceptor));
    }
}
