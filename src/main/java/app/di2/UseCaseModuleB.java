package app.di2;

import app.network.AuthTokenInterceptor;

public abstract class UseCaseModuleB implements Wi.a_2 {
    /**
     * Wraps AuthTokenInterceptor as a cl.w_2 via provideAuthTokenInterceptor.
     */
    public static cl.w_2 provide(NetworkModule networkModule, AuthTokenInterceptor authTokenInterceptor) {
        return (cl.w_2) Vi.c_2.d(networkModule.provideAuthTokenInterceptor(authTokenInterceptor));
    }
}
