package app.di2;

import app.network.RetryRequestInterceptor;

public abstract class UseCaseModuleD implements Wi.a_2 {
    /**
     * Wraps RetryRequestInterceptor as a cl.w_2 via provideRetryRequestInterceptor.
     */
    public static cl.w_2 provide(NetworkModule networkModule, RetryRequestInterceptor retryRequestInterceptor) {
        return (cl.w_2) Vi.c_2.d(networkModule.provideRetryRequestInterceptor(retryRequestInterceptor));
    }
}
