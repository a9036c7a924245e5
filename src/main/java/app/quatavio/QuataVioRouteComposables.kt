/*
 * Holds four full-screen composable lambdas as object properties, so routes can reference fixed
 * content instead of defining it inline. Each lambda wraps one screen and passes it only a
 * fillMaxSize modifier.
 */
package app.quatavio

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.workout.whatsnew.QuataVioWhatsNew
import app.workout5.QuataVioScreen
import restrictions.QuataVioHealthRestrictionsScreen as HealthRestrictionsScreen
import workout.equipment.ui.QuataVioEquipmentScreen

object QuataVioRouteComposables {
    val routeContent: @Composable () -> Unit = {
        QuataVioScreen(modifier = Modifier.fillMaxSize())
    }

    val routeWithFooter: @Composable () -> Unit = {
        QuataVioWhatsNew(modifier = Modifier.fillMaxSize())
    }

    /**
     * Returned as the content of QuataVioEquipmentRoute.
     */
    val routeWithEquipment: @Composable () -> Unit = {
        QuataVioEquipmentScreen(
            modifier = Modifier.fillMaxSize()
        )
    }

    /**
     * Renders the health restrictions screen, which is imported under the alias
     * HealthRestrictionsScreen.
     */
    val routeWithMetrics: @Composable () -> Unit = {
        HealthRestrictionsScreen(
            modifier = Modifier.fillMaxSize()
        )
    }
}
