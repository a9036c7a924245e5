/*
 * Static factory that exposes a RetryRequestInterceptor as a plain OkHttp Interceptor through
 * NetworkModule, the same return type as the other two interceptor providers.
 */
package app.di2;

import app.network.RetryRequestInterceptor;
import okhttp3.Interceptor;

public abstract class UseCaseModuleD implements javax.inject.Provider {
    /**
     * Wraps RetryRequestInterceptor as an Interceptor via provideRetryRequestInterceptor.
     */
    public static Interceptor provide(NetworkModule networkModule, RetryRequestInterceptor retryRequestInterceptor) {
        // Throws a NullPointerException if NetworkModule returns null for this interceptor.
        return (Interceptor) dagger.internal.Preconditions.checkNotNullFromProvides(networkModule.provideRetryRequestInterceptor(retryRequestInterceptor));
    }
}
