/*
 * Static factory helper that gets a BillingService by handing the PurchaseManager to the given
 * BillingProvider and passing the result through Preconditions.checkNotNullProvided before the
 * cast.
 */
package app.billing4;

import app.billing3.BillingService;
import app.billing3.PurchaseManager;
import dagger.internal.Factory;
import di.internal.Preconditions;

public abstract class SubscriptionProviderAccess implements Factory {
  public static BillingService provideSubscription(BillingProvider instance,
      PurchaseManager purchaseManager) {
    return (BillingService) Preconditions.checkNotNullProvided(instance.provideBillingManager(purchaseManager));
  }
}
