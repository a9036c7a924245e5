/*
 * Static factory that builds a BillingServerClient from the Application, the dispatchers, the HTTP
 * client and the logger by delegating to PaymentsModule.
 */
package app.di2;

import android.app.Application;

import app.coroutines.AppDispatchers;
import billing.server.BillingServerClient;
import logging.LoggerProvider;
import okhttp3.OkHttpClient;

public abstract class EntitlementModule implements javax.inject.Provider {
    /**
     * All four arguments, including the OkHttpClient instance, go to providePaymentsApi
     * unchanged.
     */
    public static BillingServerClient provide(PaymentsModule pm, Application application, AppDispatchers dispatchers, OkHttpClient ok, LoggerProvider logger) {
        // Throws a NullPointerException if providePaymentsApi returns null, so a missing client
        // surfaces here when the object is built rather than at first use.
        return (BillingServerClient) dagger.internal.Preconditions.checkNotNullFromProvides(pm.providePaymentsApi(application, dispatchers, ok, logger));
    }
}
