package app.billing4;

import coach.zing.fitness.billing.data.WebSubscriptionApi;
import di.binding.BindingFactory;
import di.internal.ProvisionChecks;
import network.ApiClient;

public abstract class SubscriptionApiProvider2 implements BindingFactory {
  /**
   * Delegates to createApi, passes the result through checkNotNullProvided, then casts it to
   * WebSubscriptionApi.
   */
  public static WebSubscriptionApi provideSubscriptionApi(Navigator instance,
      ApiClient apiClient) {
    return (WebSubscriptionApi) ProvisionChecks.checkNotNullProvided(instance.createApi(apiClient));
  }
}
