/*
 * Holds the composable lambda that renders HomeHostRouteScreen for the route.
 */
package app.homehost

import androidx.compose.runtime.Composable

object HomeHostRouteComposables {
    val content: @Composable () -> Unit = {
        HomeHostRouteScreen()
    }
}
