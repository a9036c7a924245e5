/*
 * Static factory that builds a PurchaseRepository from the Application and LoggerProvider via
 * PaymentsModule.providePurchases and throws a NullPointerException on null.
 */
package app.di2;

import android.app.Application;

import app.billing3.PurchaseRepository;
import logging.LoggerProvider;

public abstract class SubscriptionModule implements javax.inject.Provider {
    public static PurchaseRepository provide(PaymentsModule pm, Application application, LoggerProvider logger) {
        return (PurchaseRepository) dagger.internal.Preconditions.checkNotNullFromProvides(pm.providePurchases(application, logger));
    }
}
