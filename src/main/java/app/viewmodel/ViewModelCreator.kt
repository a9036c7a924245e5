/*
 * Obtains a ViewModel from an owner's ViewModelStore, through a provider built from the given
 * factory, the owner's default factory, or the owner alone. The given extras reach only the first
 * two providers. Because instances live in the store, repeated calls with the same class and key
 * return the existing instance.
 */
package app.viewmodel

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

object ViewModelCreator {

    fun <T : ViewModel> createViewModel(
        viewModelStoreOwner: ViewModelStoreOwner,
        modelClass: KClass<T>,
        key: String?,
        factory: ViewModelProvider.Factory?,
        extras: CreationExtras
    ): T {
        // An explicit factory always takes precedence. Otherwise an HasDefaultViewModelProviderFactory owner supplies its default
        // factory. Any other owner gets the plain provider.
        val provider = if (factory != null)
            ViewModelProvider.create(viewModelStoreOwner.viewModelStore, factory, extras)
        else if (viewModelStoreOwner is HasDefaultViewModelProviderFactory)
            ViewModelProvider.create(
                viewModelStoreOwner.viewModelStore,
                viewModelStoreOwner.defaultViewModelProviderFactory,
                extras
            )
        else ViewModelProvider.create(viewModelStoreOwner)

        // A key stores the instance under that key, so two keys give two separate instances of one
        // class in the same store.
        return if (key != null) provider.get(key, modelClass)
        else provider.get(modelClass)
    }
}
