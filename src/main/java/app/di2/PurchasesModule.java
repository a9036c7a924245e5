package app.di2;

import com.revenuecat.purchases.Purchases;

public abstract class PurchasesModule implements javax.inject.Provider {
    /**
     * Hands back the Purchases from providePurchasesInstance after passing it through Preconditions.checkNotNullFromProvides.
     */
    public static Purchases provide(PaymentsModule paymentsModule) {
        return (Purchases) dagger.internal.Preconditions.checkNotNullFromProvides(paymentsModule.providePurchasesInstance());
    }
}
