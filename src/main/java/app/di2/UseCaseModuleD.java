package app.di2;

import app.network.RetryRequestInterceptor;

public abstract class UseCaseModuleD implements javax.inject.Provider {
    /**
     * Wraps RetryRequestInterceptor as a cl.w_2 via provideRetryRequestInterceptor.
     */
    public static cl.w_2 provide(NetworkModule networkModule, RetryRequestInterceptor retryRequestInterceptor) {
        return (cl.w_2) dagger.internal.Preconditions.checkNotNullFromProvides(networkModule.provideRetryRequestInterceptor(retryRequestInterceptor));
    }
}
