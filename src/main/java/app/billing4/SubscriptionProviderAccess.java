package app.billing4;

import app.billing3.BillingService;
import app.billing3.PurchaseManager;
import di.binding.BindingFactory;
import di.internal.ProvisionChecks;

public abstract class SubscriptionProviderAccess implements BindingFactory {
  /**
   * Delegates to the instance, passes the result through checkNotNullProvided, then casts it to
   * BillingService.
   */
  public static BillingService provideSubscription(SettingsCallbacks instance,
      PurchaseManager purchaseManager) {
    return (BillingService) ProvisionChecks.checkNotNullProvided(instance.provideBillingService(purchaseManager));
  }
}
