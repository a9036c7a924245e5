package app.di2;

import app.network.NetworkRequestLogInterceptor;

public abstract class UseCaseModuleC implements Wi.a_2 {
    /**
     * Wraps NetworkRequestLogInterceptor as a cl.w_2 via provideNetworkRequestLogInterceptor.
     */
    public static cl.w_2 provide(NetworkModule networkModule, NetworkRequestLogInterceptor networkRequestLogInterceptor) {
        return (cl.w_2) Vi.c_2.d(networkModule.provideNetworkRequestLogInterceptor(networkRequestLogInterceptor));
    }
}
