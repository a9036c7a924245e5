/*
 * Holds a replaceable composable that builds the profile settings screen, with its view model
 * obtained from Hilt and scoped to the current ViewModelStoreOwner.
 */
package profile.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import coach.zing.fitness.feature.settings.profile.ProfileSettingsViewModel

object ProfileSettingsSingletons {
    /**
     * Declared as var so callers can swap in other content. The default fails fast with an
     * IllegalStateException when no ViewModelStoreOwner is present in the composition.
     */
    var profileSettingsContent: @Composable () -> Unit = {
        val viewModel = hiltViewModel<ProfileSettingsViewModel>(
            viewModelStoreOwner = checkNotNull(
                LocalViewModelStoreOwner.current
            ) {
                "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
            }
        )
        ProfileSettingsScreen(
            Modifier,
            viewModel,
        )
    }
}
