package app.viewmodel

import S2.a_2
import androidx.lifecycle.T_2
import androidx.lifecycle.W_2
import androidx.lifecycle.Y_2
import androidx.lifecycle.h_2
import kotlin.reflect.KClass

object ViewModelCreator {

    fun <T : T_2> createViewModel(
        viewModelStoreOwner: Y_2,
        modelClass: KClass<T>,
        key: String?,
        factory: W_2.c_2?,
        extras: a_2
    ): T {
        // An explicit factory always takes precedence. Otherwise an h_2 owner supplies its default
        // factory. Any other owner gets the plain provider.
        val provider = if (factory != null)
            W_2.b_2.a(viewModelStoreOwner.viewModelStore, factory, extras)
        else if (viewModelStoreOwner is h_2)
            W_2.b_2.a(
                viewModelStoreOwner.viewModelStore,
                viewModelStoreOwner.defaultViewModelProviderFactory,
                extras
            )
        else W_2.b_2.c(viewModelStoreOwner)

        // When a key is given, it takes part in the lookup; otherwise the class alone selects the
        // instance.
        return if (key != null) provider.c(key, modelClass)
        else provider.d(modelClass)
    }
}
