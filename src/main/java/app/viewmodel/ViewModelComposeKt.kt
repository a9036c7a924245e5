package app.viewmodel

import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.kotlin

/**
 * Defaults resolve in order. The owner is required and throws when none is found. Extras then
 * depend on it, falling back to CreationExtras.Empty.
 */
@Composable
fun <T : ViewModel> viewModel(
    modelClass: Class<T>,
    viewModelStoreOwner: ViewModelStoreOwner = checkNotNull(ViewModelStoreOwnerLocal.getCurrent()) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    },
    key: String? = null,
    factory: ViewModelProvider.Factory? = null,
    extras: CreationExtras =
        if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) viewModelStoreOwner.defaultViewModelCreationExtras
        else CreationExtras.Empty
): T {
    return ViewModelCreator.createViewModel(
        viewModelStoreOwner,
        modelClass.kotlin,
        key,
        factory,
        extras
    )
}
