package app.quatavio

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Each lambda fills the whole screen; routes share these instances rather than building their own
 * content.
 */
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

    val routeWithMetrics: @Composable () -> Unit = {
        HealthRestrictionsScreen(
            modifier = Modifier.fillMaxSize()
        )
    }
}
