package equipment.route

import androidx.compose.runtime.Composable
import app.navigation.Route

/** The settings host's destination for the gym equipment. */
object SettingsChipHost : Route(name = "Gym Equipment") {
    override val content: @Composable () -> Unit
        get() = EquipmentRouteComposables.gymTitleLambda
}
