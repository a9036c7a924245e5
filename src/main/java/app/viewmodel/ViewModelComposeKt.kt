package app.viewmodel

import S2.a_2
import androidx.compose.runtime.Composable
import androidx.lifecycle.T_2
import androidx.lifecycle.W_2
import androidx.lifecycle.Y_2
import androidx.lifecycle.h_2
import ij.e

/**
 * Defaults resolve in order. The owner is required and throws when none is found. Extras then
 * depend on it, falling back to a_2.a_3.
 */
@Composable
fun <T : T_2> viewModel(
    modelClass: Class<T>,
    viewModelStoreOwner: Y_2 = checkNotNull(ViewModelStoreOwnerLocal.getCurrent()) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    },
    key: String? = null,
    factory: W_2.c_2? = null,
    extras: a_2 =
        if (viewModelStoreOwner is h_2) viewModelStoreOwner.defaultViewModelCreationExtras
        else a_2.a_3
): T {
    return ViewModelCreator.createViewModel(
        viewModelStoreOwner,
        modelClass.e(),
        key,
        factory,
        extras
    )
}
