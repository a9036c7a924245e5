/*
 * Supplies what a ViewModelProvider needs from a ViewModelStoreOwner. When the owner implements
 * HasDefaultViewModelProviderFactory, its own extras and factory are used; otherwise the result is
 * empty extras and DefaultViewModelFactory. It also derives the default store key from a class
 * name and offers a helper that throws for an unimplemented factory method.
 */
package app.scope

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

object ViewModelOwnerHelper {
    object ExtrasKey : CreationExtras.Key<Any>

    fun getCreationExtras(owner: ViewModelStoreOwner): CreationExtras = if (owner is HasDefaultViewModelProviderFactory) {
        owner.defaultViewModelCreationExtras
    } else {
        CreationExtras.Empty
    }

    fun getViewModelFactory(owner: ViewModelStoreOwner): ViewModelProvider.Factory = if (owner is HasDefaultViewModelProviderFactory) {
        owner.defaultViewModelProviderFactory
    } else {
        DefaultViewModelFactory
    }

    /**
     * Example: com.example.FooViewModel gives the key
     * androidx.lifecycle.ViewModelProvider.DefaultKey:com.example.FooViewModel; a class without a
     * qualified name throws instead.
     */
    fun getDefaultKey(modelClass: KClass<*>): String {
        val javaClassName = modelClass.getClassName()
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        return "androidx.lifecycle.ViewModelProvider.DefaultKey:$javaClassName"
    }

    /**
     * Typed as returning ViewModel so it can serve as the body of a create override, but it always
     * throws.
     */
    fun createUnsupported(): ViewModel = throw UnsupportedOperationException(
        "`Factory.create(String, CreationExtras)` is not implemented. " +
            "You may need to override the method and provide a custom implementation. " +
            "Note that using `Factory.create(String)` is not supported and considered an error."
    )
}
