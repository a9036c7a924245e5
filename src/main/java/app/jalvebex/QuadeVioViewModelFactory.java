/*
 * Builds a QuadeVioViewModel from a Navigator and a QuadeVioCoordinator. Each call constructs a
 * new instance and caches nothing, so two calls give distinct objects.
 */
package app.jalvebex;

import app.pellalin.QuadeVioCoordinator;

import app.navigation.Navigator;

import coach.zing.fitness.feature.body.scan.QuadeVioViewModel;

import javax.inject.Provider;

public abstract class QuadeVioViewModelFactory implements Provider {

  public static QuadeVioViewModel createViewModel(
      Navigator navigator, QuadeVioCoordinator quadeVioCoordinator) {
    return new QuadeVioViewModel(navigator, quadeVioCoordinator);
  }
}
