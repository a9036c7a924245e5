/*
 * Holds three composable lambdas that draw equipment settings screens at full width. One builds an
 * EquipmentScreen with a Hilt-provided EquipmentViewModel, and two show
 * SettingsEquipmentEnvironmentScreen with a fixed home or gym title.
 */
package equipment.route

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import coach.zing.fitness.feature.settings.equipment.EquipmentViewModel
import equipment.EquipmentScreen
import equipment.environment3.SettingsEquipmentEnvironmentScreen

internal object EquipmentRouteComposables {
    /**
     * The view model is resolved inside the lambda, so it comes from whichever composition and
     * navigation scope invokes it.
     */
    val screenContentLambda: @Composable () -> Unit = {
        val viewModel = hiltViewModel<EquipmentViewModel>()
        EquipmentScreen(Modifier.fillMaxWidth(), viewModel)
    }

    val homeTitleLambda: @Composable () -> Unit = {
        SettingsEquipmentEnvironmentScreen(
            modifier = Modifier.fillMaxWidth(),
            title = "Home Equipment",
        )
    }

    val gymTitleLambda: @Composable () -> Unit = {
        SettingsEquipmentEnvironmentScreen(
            modifier = Modifier.fillMaxWidth(),
            title = "Gym Equipment",
        )
    }
}
