/*
 * A route whose arguments are a result id and the place the result screen was opened from,
 * defaulting to an empty id and HOME.
 */
package app.fitnesstest.routes

import androidx.compose.runtime.Composable
import app.navigation.Route

class FitnessTestResultRoute(resultId: String = "", source: ResultSource = ResultSource.HOME) :
    Route(
        name = "Fitness Test Result",
        arguments = mapOf("result_id" to resultId, "source" to source)),
    RouteScreen {
  /** Where the result screen was opened from. */
  enum class ResultSource {
    HOME,
    FITNESS_TEST
  }

  /**
   * The shared results body takes no parameters, so neither argument reaches the screen through
   * it.
   */
  fun createScreen(): @Composable () -> Unit = FitnessTestRouteLambdas.routeContentEleven

  companion object
}
