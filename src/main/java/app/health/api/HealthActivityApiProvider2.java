package app.health.api;

import dagger.internal.Preconditions;

import coach.zing.fitness.healthconnect.data.api.HealthActivityApi;

import retrofit2.Retrofit;

import javax.inject.Provider;

public abstract class HealthActivityApiProvider2 implements Provider {

  /**
   * Creation is delegated to the given provider, and the result passes through Preconditions.checkNotNullFromProvides before the
   * cast.
   */
  public static HealthActivityApi provideHealthActivityApi(
      HealthActivityApiProvider healthActivityApiProvider, Retrofit retrofit) {
    return (HealthActivityApi) Preconditions.checkNotNullFromProvides(healthActivityApiProvider.createHealthActivityApi(retrofit));
  }
}
