package testing

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor

/**
 * Takes every window's compositions away and lets their last frame run. A screen left drawing an
 * endless animation (a spinner) keeps a frame requested from Compose's main-thread dispatcher, a
 * static that outlives the test; Robolectric drops the choreographer's pending callback between
 * tests, and the dispatcher, still waiting for it, would never run a frame for the next test.
 */
fun closeScreens() {
    val views = windowViews()
    fun find(view: View): List<AbstractComposeView> = when (view) {
        is AbstractComposeView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { find(view.getChildAt(it)) }
        else -> emptyList()
    }
    // Out of their windows they dispose their compositions (disposed in place, a view still
    // measured would compose again).
    views.flatMap(::find).forEach { view ->
        val parent = view.parent
        if (parent is ViewGroup) parent.removeView(view) else view.disposeComposition()
    }
    val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
    val scheduled = AndroidUiDispatcher::class.java.getDeclaredField("scheduledFrameDispatch").apply { isAccessible = true }
    var left = 3_000
    do {
        settle(100)
        left -= 100
    } while (scheduled.getBoolean(dispatcher) && left > 0)
}

