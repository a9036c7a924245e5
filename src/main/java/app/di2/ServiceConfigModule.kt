/*
 * Builds the Auth0 account settings from the domain and client ID stored in string resources.
 */
package app.di2

import android.content.Context
import app.di.StringIds
import dagger.Module
import dagger.Provides
import com.auth0.android.Auth0

@Module
class ServiceConfigModule {

    /**
     * There is no scope, so each injection creates a new `Auth0` instance.
     */
    @Provides
    fun provideServiceConfig(context: Context) =
        Auth0(
            domain = context.getString(StringIds.serviceBaseUrl),
            clientId = context.getString(StringIds.serviceApiKey),
        )
}
