/*
 * Holds a composable lambda that draws SplashScreen with a modifier filling all available space.
 */
package app.splash

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.splash2.SplashScreen

object SplashRouteComposables {

    val lambda: @Composable () -> Unit = @Composable {
        // Default modifiers for the SplashScreen
        val modifiers = Modifier.fillMaxSize()
        
        SplashScreen(modifiers)
    }
}
