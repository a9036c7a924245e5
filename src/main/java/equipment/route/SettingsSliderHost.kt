package equipment.route

import androidx.compose.runtime.Composable
import app.navigation.Route

/** The settings host's destination for the home equipment. */
object SettingsSliderHost : Route(name = "Home Equipment") {
    override val content: @Composable () -> Unit
        get() = EquipmentRouteComposables.homeTitleLambda
}
