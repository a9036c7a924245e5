package app.fitnesstest.routes

import androidx.compose.runtime.Composable
import app.fitnesstest.preview.FitnessTestPreviewScreen
import app.navigation.Screen

object FitnessTestPreviewRoute : Screen(name = "Fitness Test Preview", fullScreen = true), RouteScreen {
  /**
   * Builds a new lambda on each call and captures source directly, rather than reading it from an
   * arguments map.
   */
  fun createScreen(
    source: FitnessTestRoute.FitnessTestSource,
  ): @Composable () -> Unit = {
    FitnessTestPreviewScreen(source = source)
  }
}
