package app.billing4;

import coach.zing.fitness.billing.data.WebSubscriptionApi;
import dagger.internal.Factory;
import di.internal.Preconditions;
import network.ApiClient;

public abstract class SubscriptionApiProvider2 implements Factory {
  /**
   * Delegates to createApi, passes the result through checkNotNullProvided, then casts it to
   * WebSubscriptionApi.
   */
  public static WebSubscriptionApi provideSubscriptionApi(Navigator instance,
      ApiClient apiClient) {
    return (WebSubscriptionApi) Preconditions.checkNotNullProvided(instance.createApi(apiClient));
  }
}
