/*
 * A single enabled route object whose createScreen returns a composable lambda showing the preview
 * screen for the given test source.
 */
package app.fitnesstest.routes

import androidx.compose.runtime.Composable
import app.fitnesstest.preview.FitnessTestPreviewScreen
import app.navigation.Route

object FitnessTestPreviewRoute : Route(name = "Fitness Test Preview", enabled = true), RouteScreen {
  fun createScreen(
    source: FitnessTestRoute.FitnessTestSource,
  ): @Composable () -> Unit = {
    FitnessTestPreviewScreen(source = source)
  }
}
