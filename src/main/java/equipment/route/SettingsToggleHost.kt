package equipment.route

import androidx.compose.runtime.Composable
import app.navigation.Route

/** The settings host's destination for the equipment settings. */
object SettingsToggleHost : Route(name = "Equipment") {
    override val content: @Composable () -> Unit
        get() = EquipmentRouteComposables.screenContentLambda
}
