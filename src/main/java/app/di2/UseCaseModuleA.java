package app.di2;

import java.util.Set;

public abstract class UseCaseModuleA implements Wi.a_2 {
    /**
     * Whatever Set is injected goes straight to provideOkHttpClient unchanged.
     */
    public static cl.z_2 provide(NetworkModule networkModule, Set set) {
        return (cl.z_2) Vi.c_2.d(networkModule.provideOkHttpClient(set));
    }
}
