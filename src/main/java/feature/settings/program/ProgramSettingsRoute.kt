/*
 * Registers the program settings screen as a navigation route whose content gets its Hilt view
 * model from the current ViewModelStoreOwner.
 */
package feature.settings.program

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.navigation.Route
import app.profilesetup.ProgramSettingsScreen
import coach.zing.fitness.feature.settings.program.ProgramSettingsViewModel

internal object ProgramSettingsRoute : Route(name = "Program Settings") {

    /**
     * Returns a composable lambda. The owner lookup and view model creation happen only when it is
     * composed, and composing without an owner throws via error(). The view model is scoped to
     * that owner, so the same instance is reused for as long as the owner lives.
     */
    fun createScreen(
        modifier: Modifier = Modifier.fillMaxSize(),
    ): @Composable () -> Unit = {
        val viewModelStoreOwner: ViewModelStoreOwner = LocalViewModelStoreOwner.current
            ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val programSettingsViewModel: ProgramSettingsViewModel = hiltViewModel<ProgramSettingsViewModel>(
            viewModelStoreOwner = viewModelStoreOwner,
        )

        ProgramSettingsScreen(
            modifier = modifier,
            model = programSettingsViewModel,
        )
    }
}
