/*
 * Configures RevenueCat purchases and the billing server client. The client reuses the shared
 * `OkHttpClient` and `LoggerProvider` and runs its work on the app's IO dispatcher.
 */
package app.di2

import android.app.Application
import app.billing3.PurchaseRepository
import app.coroutines.AppDispatchers
import app.di.StringIds
import billing.core.DispatcherSource
import billing.server.BillingServerClient
import billing.server.BillingUrlProvider
import com.revenuecat.purchases.LogLevel
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import okhttp3.OkHttpClient
import logging.LoggerProvider

/**
 * Payments module
 *
 */
@Module
class PaymentsModule {

    @Provides
    @Singleton
    fun providePurchases(
        context: Application,
        loggerProvider: LoggerProvider
    ): PurchaseRepository {
        // The log level is set before `configure`, so it applies from the start.
        Purchases.logLevel = LogLevel.ERROR
        Purchases.configure(
            PurchasesConfiguration.Builder(context, context.getString(StringIds.revenueCatApiKey)).build()
        )
        // `sharedInstance` is read only after `configure`. Reading it before then throws.
        return PurchaseRepository(
            Purchases.sharedInstance,
            loggerProvider
        )
    }

    /**
     * The injected `OkHttpClient` is the one from `NetworkModule`, so billing calls go through the
     * same interceptors and 60-second timeouts. The base URL can be overridden through the system
     * property.
     */
    @Provides
    @Singleton
    fun providePaymentsApi(
        application: Application,
        appDispatchers: AppDispatchers,
        httpClient: OkHttpClient,
        loggerProvider: LoggerProvider
    ): BillingServerClient = BillingServerClient(
        apiKey = application.getString(StringIds.paymentsApiKey),
        urlProvider = BillingUrlProvider(
            baseUrl = System.getProperty("zing.payments.url", "https://api.payments.fitness-app.example")
        ),
        dispatcher = AppDispatcherProvider(appDispatchers),
        loggerProvider = loggerProvider,
        httpClient = httpClient
    )

    /**
     * This does not configure RevenueCat, so `providePurchases` must be resolved before it is
     * requested, or `sharedInstance` throws.
     */
    @Provides
    @Singleton
    fun providePurchasesInstance(): Purchases = Purchases.sharedInstance

    /**
     * Adapts `AppDispatchers` to `DispatcherSource`, whose interface member implemented here is
     * `ioDispatcher`.
     */
    private class AppDispatcherProvider(appDispatchers: AppDispatchers) : DispatcherSource {
        private val defaultDispatcher: CoroutineDispatcher = appDispatchers.defaultDispatcher
        override val ioDispatcher: CoroutineDispatcher = appDispatchers.ioDispatcher
        private val mainDispatcher: CoroutineDispatcher = appDispatchers.mainDispatcher
    }
}
