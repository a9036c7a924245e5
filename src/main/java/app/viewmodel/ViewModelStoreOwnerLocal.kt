/*
 * Keeps the current ViewModelStoreOwner in a composition local that defaults to null, and reading
 * it falls back to ViewModelStoreOwnerFallback.findOwner() when nothing was provided.
 */
package app.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.lifecycle.ViewModelStoreOwner

object ViewModelStoreOwnerLocal {

    private val LocalViewModelStoreOwner = compositionLocalOf<ViewModelStoreOwner?> { null }

    @Composable
    fun getCurrent(): ViewModelStoreOwner? = LocalViewModelStoreOwner.current ?: ViewModelStoreOwnerFallback.findOwner()

    /**
     * The returned value goes to CompositionLocalProvider to make this owner current for its
     * content.
     */
    fun provideValue(viewModelStoreOwner: ViewModelStoreOwner) = LocalViewModelStoreOwner.provides(viewModelStoreOwner)
}
