package testing

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.robolectric.Shadows.shadowOf

/**
 * Runs a suspending call off the main thread while the main looper keeps going, and returns its
 * result. A call not done in a minute of real time fails the test (rather than hang the run).
 */
fun <T> await(block: suspend () -> T): T {
    val job = CoroutineScope(Dispatchers.IO).async { block() }
    val end = System.currentTimeMillis() + 60_000
    while (!job.isCompleted) {
        if (System.currentTimeMillis() > end) {
            job.cancel()
            throw AssertionError("not done in a minute")
        }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(2)
    }
    @Suppress("OPT_IN_USAGE")
    return job.getCompleted()
}

/**
 * Real time less the app's clock (System.currentTimeMillis() - SystemClock.uptimeMillis()), set by
 * the start command: [settle] then keeps that gap, running frames at real time's pace as a phone
 * does, where the app's code that times with System.currentTimeMillis agrees with its looper. Null
 * in the tests, whose frames run as fast as they can.
 */
var realTimeOffset: Long? = null

/** Lets the main looper run frames of 16 ms (more to catch up with real time) for about [millis]. */
fun settle(millis: Long = 400) {
    var left = millis
    while (left > 0) {
        val frame = realTimeOffset?.let { offset ->
            Thread.sleep((SystemClock.uptimeMillis() + 16 + offset - System.currentTimeMillis()).coerceAtLeast(0))
            (System.currentTimeMillis() - offset - SystemClock.uptimeMillis()).coerceAtLeast(16)
        } ?: 16L.also { Thread.sleep(2) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(frame))
        layout()
        left -= frame
    }
}

/**
 * Lays out every compose root, as a device does on each frame's draw (which Robolectric doesn't
 * run): without it a screen shown after the first frame is composed but never measured, so what
 * it composes in layout (BoxWithConstraints, lazy lists) never appears.
 */
@OptIn(ExperimentalComposeUiApi::class)
private fun layout() = roots().forEach { it.measureAndLayoutForTest() }

/** Every window's top view: the activity's and those of dialogs, sheets and popups. */
fun windowViews(): List<View> {
    val global = Class.forName("android.view.WindowManagerGlobal")
    val instance = global.getMethod("getInstance").invoke(null)
    val field = global.getDeclaredField("mViews").apply { isAccessible = true }
    @Suppress("UNCHECKED_CAST")
    return (field.get(instance) as List<View>).toList()
}

/** Every window's compose roots: the activity's and those of sheets and popups. */
fun roots(): List<ViewRootForTest> {
    val views = windowViews()
    fun find(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { find(view.getChildAt(it)) }
        else -> emptyList()
    }
    return views.flatMap(::find)
}

fun nodes(): List<SemanticsNode> {
    val out = mutableListOf<SemanticsNode>()
    fun walk(node: SemanticsNode) {
        out += node
        node.children.forEach(::walk)
    }
    roots().forEach { walk(it.semanticsOwner.rootSemanticsNode) }
    return out
}

fun texts(node: SemanticsNode): List<String> =
    node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

fun shown(): List<String> = nodes().flatMap(::texts)

/** The first node showing [text], or its nearest clickable parent. */
private fun clickable(text: String): SemanticsNode {
    var node: SemanticsNode? = nodes().firstOrNull { n -> texts(n).any { it == text } } ?: error("no '$text' in ${shown()}")
    while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
    return checkNotNull(node) { "'$text' can't be tapped" }
}

/** Whether the element showing [text] takes taps (it isn't disabled). */
fun enabled(text: String): Boolean = clickable(text).config.getOrNull(SemanticsProperties.Disabled) == null

/**
 * Taps the first node showing [text] (or its nearest clickable parent), then settles. A disabled
 * one is refused, as a device ignores the click: check it with [enabled] instead.
 */
fun tap(text: String) {
    val node = clickable(text)
    check(node.config.getOrNull(SemanticsProperties.Disabled) == null) { "'$text' is disabled" }
    node.config[SemanticsActions.OnClick].action!!.invoke()
    settle()
}

/**
 * Touches [view] at ([x], [y]) px, a press and a release, then settles: for what takes touches but
 * has no click action (a spotlight's scrim).
 */
fun touch(view: View, x: Float = 5f, y: Float = 5f) {
    val now = SystemClock.uptimeMillis()
    view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
    view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0))
    settle()
}
