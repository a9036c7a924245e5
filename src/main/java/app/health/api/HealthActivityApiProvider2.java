package app.health.api;

import Vi.c_2;

import coach.zing.fitness.healthconnect.data.api.HealthActivityApi;

import tl.t_2;

import Wi.a_2;

public abstract class HealthActivityApiProvider2 implements a_2 {

  /**
   * Creation is delegated to the given provider, and the result passes through c_2.d before the
   * cast.
   */
  public static HealthActivityApi provideHealthActivityApi(
      HealthActivityApiProvider healthActivityApiProvider, t_2 retrofit) {
    return (HealthActivityApi) c_2.d(healthActivityApiProvider.createHealthActivityApi(retrofit));
  }
}
