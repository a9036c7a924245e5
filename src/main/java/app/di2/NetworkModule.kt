/*
 * Sets up HTTP and JSON. `Moshi` carries the enum and date adapters, `OkHttpClient` combines fixed
 * timeouts with every `Interceptor` contributed to the set, and `Retrofit` joins the two with the
 * backend base URL. None of these providers is scoped, so each injection builds new instances.
 * `Moshi` is also used by `DatabaseModule`, and the client is also used by `PaymentsModule`.
 */
package app.di2

import app.network.AuthTokenInterceptor
import app.network.NetworkRequestLogInterceptor
import app.network.RetryRequestInterceptor
import coach.zing.core.network.adapters.LocalDateTimeMoshiAdapter
import coach.zing.fitness.authorization.data.utils.ProfileBodyTypeMoshiAdapter
import coach.zing.fitness.authorization.data.utils.ProfileEnvironmentMoshiAdapter
import coach.zing.fitness.authorization.data.utils.ProfileFitnessLevelMoshiAdapter
import coach.zing.fitness.authorization.data.utils.ProfileGenderMoshiAdapter
import coach.zing.fitness.authorization.data.utils.ProfileGoalMoshiAdapter
import coach.zing.fitness.authorization.data.utils.ProfileInjuriesMoshiAdapter
import coach.zing.fitness.authorization.data.utils.ProfileTargetMuscleMoshiAdapter
import coach.zing.fitness.authorization.data.utils.ProfileUnitsMoshiAdapter
import coach.zing.fitness.authorization.data.utils.ProfileUpdateDtoAdapter
import coach.zing.fitness.authorization.data.utils.ProfileWorkoutActivityMoshiAdapter
import coach.zing.fitness.workout.data.api.adapters.CategoryMoshiAdapter
import coach.zing.fitness.workout.data.api.adapters.IntensityMoshiAdapter
import coach.zing.fitness.workout.data.api.adapters.MusclesMoshiAdapter
import coach.zing.fitness.workout.data.api.adapters.WorkoutMoshiAdapters
import coach.zing.fitness.workout.data.models.WorkoutStatusTypeMoshiAdapter
import coach.zing.fitness.workout.data.models.WorkoutTypeMoshiAdapter
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit

@Module
class NetworkModule {

    /**
     * Retrofit rejects a base URL that does not end in "/", so any value given through the system
     * property must keep the trailing slash.
     */
    @Provides
    fun provideRetrofit(json: Moshi, client: OkHttpClient): Retrofit =
        Retrofit.Builder()
            .baseUrl(System.getProperty("zing.backend.url", "https://backend.fitness-app.example/api/"))
            .addConverterFactory(MoshiConverterFactory.create(json))
            .client(client)
            .build()

    @Provides
    @IntoSet
    fun provideAuthTokenInterceptor(authTokenInterceptor: AuthTokenInterceptor): Interceptor = authTokenInterceptor

    @Provides
    @IntoSet
    fun provideRetryRequestInterceptor(retryRequestInterceptor: RetryRequestInterceptor): Interceptor =
        retryRequestInterceptor

    @Provides
    @IntoSet
    fun provideNetworkRequestLogInterceptor(networkRequestLogInterceptor: NetworkRequestLogInterceptor): Interceptor =
        networkRequestLogInterceptor

    @Provides
    @Suppress("MagicNumber")
    fun provideHttpClient(interceptors: Set<@JvmSuppressWildcards Interceptor>): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(
                HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.NONE }
            )
            .retryOnConnectionFailure(true)
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            // Write timeout
            .writeTimeout(60, TimeUnit.SECONDS)
            .also {
                // Adds the set's interceptors in the set's iteration order, after the logging
                // interceptor. Their relative order is not fixed here.
                it.interceptors().addAll(interceptors)
            }
            .build()

    /**
     * Adapters are registered in the first builder so that the `ProfileUpdateDtoAdapter` added
     * afterwards can use them.
     */
    @Provides
    fun provideMoshi(): Moshi = Moshi.Builder()
        .add(WorkoutStatusTypeMoshiAdapter())
        .add(LocalDateTimeMoshiAdapter())
        .add(ProfileEnvironmentMoshiAdapter())
        .add(ProfileFitnessLevelMoshiAdapter())
        .add(ProfileGoalMoshiAdapter())
        .add(ProfileUnitsMoshiAdapter())
        .add(ProfileGenderMoshiAdapter())
        .add(WorkoutTypeMoshiAdapter())
        .add(ProfileInjuriesMoshiAdapter())
        .add(ProfileBodyTypeMoshiAdapter())
        .add(ProfileTargetMuscleMoshiAdapter())
        .add(ProfileWorkoutActivityMoshiAdapter())
        .add(WorkoutMoshiAdapters())
        .add(CategoryMoshiAdapter())
        .add(IntensityMoshiAdapter())
        .add(MusclesMoshiAdapter())
        .build()
        .let {
            // `ProfileUpdateDtoAdapter` gets the first `Moshi`, which has every adapter above
            // except itself. The returned instance is a copy that contains them all.
            it.newBuilder()
                .add(ProfileUpdateDtoAdapter(it))
                .build()
        }
}
