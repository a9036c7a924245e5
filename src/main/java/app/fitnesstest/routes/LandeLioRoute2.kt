/*
 * A route that stores its RestExercise, SQUATS by default, under the "source" argument key and
 * returns the shared rest-screen body.
 */
package app.fitnesstest.routes

import androidx.compose.runtime.Composable
import app.navigation.Route

class LandeLioRoute2(source: RestExercise = RestExercise.SQUATS) :
    Route(name = "Fitness Test Rest", arguments = mapOf("source" to source)), RouteScreen {
  fun createScreen(): @Composable () -> Unit = FitnessTestRouteLambdas.routeContentNine

  enum class RestExercise {
    SQUATS,
    PUSH_UPS,
    RUNNING,
  }

  companion object
}
