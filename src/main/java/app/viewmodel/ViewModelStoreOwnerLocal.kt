package app.viewmodel

import androidx.compose.runtime.Composable
import androidx.lifecycle.Y_2
import t0.compositionLocalOf

object ViewModelStoreOwnerLocal {

    private val LocalViewModelStoreOwner = compositionLocalOf<Y_2?> { null }

    /**
     * A value provided through the composition wins. The fallback lookup runs only when none was
     * provided.
     */
    @Composable
    fun getCurrent(): Y_2? = LocalViewModelStoreOwner.current ?: ViewModelStoreOwnerFallback.findOwner()

    fun provideValue(viewModelStoreOwner: Y_2) = LocalViewModelStoreOwner.provides(viewModelStoreOwner)
}
