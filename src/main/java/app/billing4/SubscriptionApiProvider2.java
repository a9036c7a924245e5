/*
 * Dagger factory helper that asks the given SubscriptionApiProvider for a WebSubscriptionApi built
 * from the Retrofit client, and throws if that call returns null.
 */
package app.billing4;

import coach.zing.fitness.billing.data.WebSubscriptionApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public abstract class SubscriptionApiProvider2 implements Factory {
  public static WebSubscriptionApi provideSubscriptionApi(SubscriptionApiProvider instance,
      Retrofit apiClient) {
    return (WebSubscriptionApi) Preconditions.checkNotNullFromProvides(instance.provideSubscriptionApi(apiClient));
  }
}
