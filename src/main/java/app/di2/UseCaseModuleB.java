/*
 * Static factory that exposes an AuthTokenInterceptor as a plain OkHttp Interceptor through
 * NetworkModule. It shares its return type with UseCaseModuleC and UseCaseModuleD.
 */
package app.di2;

import app.network.AuthTokenInterceptor;
import okhttp3.Interceptor;

public abstract class UseCaseModuleB implements javax.inject.Provider {
    /**
     * Wraps AuthTokenInterceptor as an Interceptor via provideAuthTokenInterceptor.
     */
    public static Interceptor provide(NetworkModule networkModule, AuthTokenInterceptor authTokenInterceptor) {
        // A null from NetworkModule throws a NullPointerException rather than yielding a missing
        // interceptor.
        return (Interceptor) dagger.internal.Preconditions.checkNotNullFromProvides(networkModule.provideAuthTokenInterceptor(authTokenInterceptor));
    }
}
