package app.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner

/** Where no owner was provided: the owner set on the composition's view tree (the activity's). */
internal object ViewModelStoreOwnerFallback {
    @Composable
    fun findOwner(): ViewModelStoreOwner? = LocalView.current.findViewTreeViewModelStoreOwner()
}
