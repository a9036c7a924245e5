package app.di2;

import app.network.NetworkRequestLogInterceptor;

public abstract class UseCaseModuleC implements javax.inject.Provider {
    /**
     * Wraps NetworkRequestLogInterceptor as a cl.w_2 via provideNetworkRequestLogInterceptor.
     */
    public static cl.w_2 provide(NetworkModule networkModule, NetworkRequestLogInterceptor networkRequestLogInterceptor) {
        return (cl.w_2) dagger.internal.Preconditions.checkNotNullFromProvides(networkModule.provideNetworkRequestLogInterceptor(networkRequestLogInterceptor));
    }
}
