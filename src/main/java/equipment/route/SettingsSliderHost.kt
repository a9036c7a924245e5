package equipment.route

import androidx.compose.runtime.Composable
import app.navigation.Route
import app.workout.Environment

/**
 * The settings host's destination for the home equipment. It carries the environment its page
 * edits ("environment"), which EquipmentEnvironmentViewModel requires.
 */
object SettingsSliderHost : Route(name = "Home Equipment", arguments = mapOf("environment" to Environment.HOME)) {
    override val content: @Composable () -> Unit
        get() = EquipmentRouteComposables.homeTitleLambda
}
