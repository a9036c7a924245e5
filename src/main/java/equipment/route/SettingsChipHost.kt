package equipment.route

import androidx.compose.runtime.Composable
import app.navigation.Route
import app.workout.Environment

/**
 * The settings host's destination for the gym equipment. It carries the environment its page
 * edits ("environment"), which EquipmentEnvironmentViewModel requires.
 */
object SettingsChipHost : Route(name = "Gym Equipment", arguments = mapOf("environment" to Environment.GYM)) {
    override val content: @Composable () -> Unit
        get() = EquipmentRouteComposables.gymTitleLambda
}
