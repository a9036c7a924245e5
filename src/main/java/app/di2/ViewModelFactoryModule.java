/*
 * Static factory that builds Retrofit through NetworkModule. Its Moshi and OkHttpClient inputs are
 * the types SchedulerModule and UseCaseModuleA provide, so those must be resolvable first.
 */
package app.di2;

import com.squareup.moshi.Moshi;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public abstract class ViewModelFactoryModule implements javax.inject.Provider {
    /**
     * provideRetrofit takes the Moshi and OkHttpClient instances, returning Retrofit.
     */
    public static Retrofit provide(NetworkModule networkModule, Moshi moshi, OkHttpClient okHttpClient) {
        // A null Retrofit from provideRetrofit throws a NullPointerException.
        return (Retrofit) dagger.internal.Preconditions.checkNotNullFromProvides(networkModule.provideRetrofit(moshi, okHttpClient));
    }
}
