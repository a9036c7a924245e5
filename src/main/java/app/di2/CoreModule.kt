/*
 * Supplies app-wide singletons: the application `Context`, the coroutine scope, Crashlytics,
 * Remote Config, the coroutine dispatchers and the resource-backed providers. Other modules depend
 * on the `Context` and `AppDispatchers` bindings from here.
 */
package app.di2

import android.app.Application
import android.content.Context
import app.coroutines.AppDispatchers
import app.coroutines.ScopeProvider
import app.launch2.AndroidResourceProvider
import app.launch2.AppInfoProvider
import app.launch2.ExternalUriLauncher
import app.measurement.AppConfigurationProvider
import app.measurement.PreferenceProvider
import app.measurement.ResourceProvider
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.crashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import java.util.concurrent.TimeUnit

/**
 * Core module
 *
 */
@Module
class CoreModule {

    /**
     * Any `Context` injected elsewhere is the `Application`, never an `Activity`, so it is safe to
     * hold in singletons.
     */
    @Provides
    @Singleton
    fun provideContext(application: Application): Context = application

    @Provides
    @Singleton
    fun provideAppCoroutineScope(): ScopeProvider = ScopeProvider()

    @Provides
    @Singleton
    fun provideCrashlytics(): FirebaseCrashlytics = Firebase.crashlytics

    @Provides
    @Singleton
    fun provideRemoteConfig(): FirebaseRemoteConfig {
        // 15 minutes becomes 900 seconds. Remote Config will not fetch again within that interval.
        val remoteConfigSettings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(TimeUnit.MINUTES.toSeconds(15))
            .build()
        return FirebaseRemoteConfig.getInstance().apply {
            // `setConfigSettingsAsync` returns a `Task` that is not awaited here. The instance is
            // returned at once, and the new settings may take effect later.
            setConfigSettingsAsync(remoteConfigSettings)
        }
    }

    /**
     * The arguments are positional. Reordering them would change which dispatcher each
     * `AppDispatchers` field holds, for example the `ioDispatcher` that `PaymentsModule` reads.
     */
    @Provides
    @Singleton
    @Suppress("LongMethod")
    fun provideAppDispatchers(): AppDispatchers = AppDispatchers(
        Dispatchers.Default,
        Dispatchers.IO,
        Dispatchers.Main,
        Dispatchers.Unconfined
    )

    @Provides
    @Singleton
    fun provideResourceProvider(application: Application): ResourceProvider =
        AndroidResourceProvider(application)

    @Provides
    @Singleton
    fun providePreferenceProvider(application: Application): PreferenceProvider =
        ExternalUriLauncher(application)

    /**
     * Builds on the singleton `ResourceProvider` above, so both share the same `Application`.
     */
    @Provides
    @Singleton
    fun provideResourceHelper(resourceProvider: ResourceProvider): AppConfigurationProvider =
        AppInfoProvider(resourceProvider)
}
