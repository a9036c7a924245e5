/*
 * Static factory that exposes a NetworkRequestLogInterceptor as a plain OkHttp Interceptor through
 * NetworkModule, the same return type UseCaseModuleB and UseCaseModuleD produce.
 */
package app.di2;

import app.network.NetworkRequestLogInterceptor;
import okhttp3.Interceptor;

public abstract class UseCaseModuleC implements javax.inject.Provider {
    /**
     * Wraps NetworkRequestLogInterceptor as an Interceptor via provideNetworkRequestLogInterceptor.
     */
    public static Interceptor provide(NetworkModule networkModule, NetworkRequestLogInterceptor networkRequestLogInterceptor) {
        // A null from provideNetworkRequestLogInterceptor throws a NullPointerException here.
        return (Interceptor) dagger.internal.Preconditions.checkNotNullFromProvides(networkModule.provideNetworkRequestLogInterceptor(networkRequestLogInterceptor));
    }
}
