package app.di2;

public abstract class ViewModelFactoryModule implements javax.inject.Provider {
    /**
     * provideRetrofit takes the wi.s_2 and cl.z_2 instances, returning tl.t_2.
     */
    public static tl.t_2 provide(NetworkModule networkModule, wi.s_2 moshi, cl.z_2 okHttpClient) {
        return (tl.t_2) dagger.internal.Preconditions.checkNotNullFromProvides(networkModule.provideRetrofit(moshi, okHttpClient));
    }
}
