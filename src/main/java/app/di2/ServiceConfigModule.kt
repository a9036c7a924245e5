package app.di2

import android.content.Context
import app.di.StringIds
import dagger.Module
import dagger.Provides
import serviceconfig.ServiceConfig

@Module
class ServiceConfigModule {

    /**
     * Unscoped: each injection builds a new ServiceConfig from the resource strings.
     */
    @Provides
    fun provideServiceConfig(context: Context) =
        ServiceConfig(
            baseUrl = context.getString(StringIds.serviceBaseUrl),
            apiKey = context.getString(StringIds.serviceApiKey),
        )
}
