/*
 * A route whose arguments are a destination and a source, defaulting to FITNESS_TEST and BANNER;
 * invoking an instance returns the shared host-screen body.
 */
package app.fitnesstest.routes

import androidx.compose.runtime.Composable
import app.navigation.Route

class FitnessTestRoute(
    destination: FitnessTestDestination = FitnessTestDestination.FITNESS_TEST,
    source: FitnessTestSource = FitnessTestSource.BANNER,
) : Route(name = "Fitness Test", arguments = mapOf("destination" to destination, "source" to source)) {
  enum class FitnessTestDestination {
    FITNESS_TEST,
    DEBUG,
  }

  enum class FitnessTestSource {
    BANNER,
    RESULTS,
    NEW_ATTEMPT,
    DEEPLINK,
  }

  /**
   * The screen comes from invoke rather than createScreen, because this class does not implement
   * RouteScreen.
   */
  operator fun invoke(): @Composable () -> Unit = FitnessTestRouteLambdas.routeContentOne

  companion object
}
