/*
 * Shows composable content in a separate panel window above a host view's window, tied to the
 * host's composition. Callers first pass the parent composition and content through
 * setParentContent, which also allows composition to start once the view is attached. Then show
 * adds the view to the window manager, and dispose tears down the composition and removes the
 * view. The content lambda is held in mutable state, so replacing it recomposes the panel without
 * rebuilding the window.
 */
package ui.scaffold

import android.content.Context
import android.graphics.PixelFormat
import android.view.View
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.R
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewRootForInspector
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import java.util.UUID

/**
 * Hosts composable content in its own full-screen panel window on top of the window of [composeView].
 */
internal class FullScreenLayout(private val composeView: View, uniqueId: UUID) :
    AbstractComposeView(composeView.context),
    ViewRootForInspector {
    private val windowManager = composeView.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    private val layoutParams = createLayoutParams()
    private val content = mutableStateOf<@Composable () -> Unit>({})
    /**
     * Stays false until setParentContent runs, so attaching the view before a parent context and
     * content exist does not start a composition.
     */
    private var shouldCreateComposition = false
    override val shouldCreateCompositionOnAttachedToWindow get() = shouldCreateComposition

    init {
        id = android.R.id.content
        // Reuse the owners of the host view so the content sees the same lifecycle, view models and saved state
        setViewTreeLifecycleOwner(composeView.findViewTreeLifecycleOwner())
        setViewTreeViewModelStoreOwner(composeView.findViewTreeViewModelStoreOwner())
        setViewTreeSavedStateRegistryOwner(composeView.findViewTreeSavedStateRegistryOwner())
        // Gives saveable state in this window a key tied to uniqueId, so separate panels keep
        // their saved values apart.
        setTag(R.id.compose_view_saveable_id_tag, "CustomLayout:$uniqueId")
        // Lets children draw past this view's bounds.
        setClipChildren(false)
    }

    // Translucent sub-window panel attached to the host window, allowed to extend outside the screen bounds
    private fun createLayoutParams(): WindowManager.LayoutParams = WindowManager.LayoutParams().apply {
        type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL
        // applicationWindowToken is only available while the host view is attached, and these
        // params are built during construction, so the host should be attached by then.
        token = composeView.applicationWindowToken
        width = WindowManager.LayoutParams.MATCH_PARENT
        height = WindowManager.LayoutParams.MATCH_PARENT
        format = PixelFormat.TRANSLUCENT
        flags = WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
    }

    fun dispose() {
        // Disposes the composition before removing the view. removeViewImmediate detaches
        // synchronously and rejects a view that show never added.
        disposeComposition()
        setViewTreeLifecycleOwner(null)
        windowManager.removeViewImmediate(this)
    }

    fun setParentContent(parent: CompositionContext, content: @Composable () -> Unit) {
        this.setParentCompositionContext(parent)
        this.content.value = content
        this.shouldCreateComposition = true
    }

    @Composable
    override fun Content() {
        content.value()
    }

    /**
     * Adds this view as a new window. Calling it again before dispose adds an already added view,
     * which the window manager rejects.
     */
    fun show() = windowManager.addView(this, layoutParams)
}
