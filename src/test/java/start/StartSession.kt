package start

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.hardware.Sensor
import android.hardware.SensorManager
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.SystemClock
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.io.File
import java.time.Duration
import kotlin.math.cos
import kotlin.math.sin
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowSensor
import testing.StubServers
import testing.launchApp
import testing.nodes
import testing.roots
import testing.settle
import testing.shown
import testing.tap
import testing.texts
import testing.touch
import testing.windowViews

/**
 * The start command (build/start.sh): starts the stand-in servers (stubs.server.StubServer) and
 * points the app at them, then opens the app the way a phone's launcher does, through the
 * manifest's MAIN/LAUNCHER intent, on a phone-sized screen, then walks the actions in the system
 * property zing.start.actions (separated by "|"; README's Start section says what each does).
 * After each step it waits until the screen has settled and prints the texts of every window; at
 * the end it writes a screenshot of them to zing.start.screenshot (target/start.png by default).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class StartSession {

    companion object {
        @JvmField @ClassRule
        val servers = StubServers()
    }

    private var answered: ShadowActivity.PermissionsRequest? = null

    @Test
    fun open() {
        // Frames come as the clock advances, so the screens' endless animations don't spin the looper.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        // The app's clock runs in step with real time, as on a phone (the app times some things with System.currentTimeMillis).
        testing.realTimeOffset = System.currentTimeMillis() - SystemClock.uptimeMillis()
        // A phone's rotation sensor, which the fitness test's calibration reads (see "tilt").
        val sensors = RuntimeEnvironment.getApplication().getSystemService(SensorManager::class.java)
        val rotation = ShadowSensor.newInstance(Sensor.TYPE_GAME_ROTATION_VECTOR).also { shadowOf(sensors).addSensor(it) }
        val (activity, routes) = launchApp()
        settled(3000)
        screen("start", routes.lastOrNull()?.name)
        val actions = System.getProperty("zing.start.actions").orEmpty().split('|').map { it.trim() }.filter { it.isNotEmpty() }
        for (action in actions) {
            val (verb, arg) = action.split(':', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
            when (verb) {
                "tap" -> if (arg.startsWith("@")) touchAt(point(arg)) else tapText(arg)
                "type" -> type(arg.substringBefore('=', ""), arg.substringAfter('='))
                "scroll" -> point(arg.substringBefore('=')).let { drag(it, it.copy(second = it.second - arg.substringAfter('=').toFloat())) }
                "back" -> windowViews().last().let { top ->
                    if (top === activity.window.decorView) activity.onBackPressedDispatcher.onBackPressed()
                    else listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { top.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
                }
                "grant", "deny" -> {
                    val request = shadowOf(activity).lastRequestedPermission?.takeIf { it !== answered } ?: error("no permission request pending")
                    answered = request
                    val app = shadowOf(RuntimeEnvironment.getApplication())
                    if (verb == "grant") app.grantPermissions(*request.requestedPermissions) else app.denyPermissions(*request.requestedPermissions)
                    val answer = if (verb == "grant") PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
                    // As the system's dialog answers: through the activity's result for its request,
                    // which also ends the request (another may come).
                    shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, Activity.RESULT_OK,
                        Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(request.requestedPermissions.size) { answer }))
                }
                "tilt" -> (Math.toRadians(arg.toDouble()) / 2).let { half ->
                    shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(rotation, floatArrayOf(sin(half).toFloat(), 0f, 0f, cos(half).toFloat()))
                        .setTimestamp(System.nanoTime()).build())
                }
                "key" -> arg.split(',').map { name ->
                    KeyEvent.keyCodeFromString("KEYCODE_${name.trim()}").takeIf { it != KeyEvent.KEYCODE_UNKNOWN } ?: error("no key '$name'")
                }.forEachIndexed { i, code -> if (i > 0) settle(50); press(code) }
                "wait" -> settle(arg.toLong())
                else -> error("unknown action '$action'")
            }
            settled()
            screen(action, routes.lastOrNull()?.name)
            shadowOf(activity).lastRequestedPermission?.takeIf { it !== answered }?.let { println("  (asks for ${it.requestedPermissions.joinToString()}: grant or deny)") }
        }
        screenshot(File(System.getProperty("zing.start.screenshot") ?: "target/start.png"))
    }

    /**
     * Runs frames until the screen (its texts less their digits, so that a clock or a count may
     * run on, and its windows) has stayed the same for 4 s (longer than the onboarding's 3 s step
     * screens, which move on by themselves), after at least [millis]; at most 30 s.
     */
    private fun settled(millis: Long = 600) {
        settle(millis)
        var last = ""
        var rounds = 0
        repeat(150) {
            val now = "${shown()}".filterNot(Char::isDigit) + windowViews().size
            if (now != last) { last = now; rounds = 0 }
            if (rounds++ >= 20) return
            settle(200)
        }
    }

    /**
     * Where a device puts [window] on the screen: by its gravity and offsets, as the window manager
     * does (Robolectric puts every window at the top left).
     */
    private fun origin(window: View): Pair<Int, Int> {
        val params = window.layoutParams as? WindowManager.LayoutParams ?: return 0 to 0
        val screen = windowViews().first()
        val frame = Rect()
        Gravity.apply(params.gravity.takeIf { it != 0 } ?: Gravity.CENTER, window.width, window.height,
            Rect(0, 0, screen.width, screen.height), params.x, params.y, frame)
        return if (window === screen) 0 to 0 else frame.left to frame.top
    }

    /** The node's middle, in pixels of the screen (the screen is mdpi: a pixel is a dp). */
    private fun middle(node: SemanticsNode): Pair<Float, Float> {
        val (left, top) = origin((node.root as ViewRootForTest).view.rootView)
        return (left + node.positionInWindow.x + node.size.width / 2f) to (top + node.positionInWindow.y + node.size.height / 2f)
    }

    /** Every window's elements, the topmost window's first (a dialog's over the activity's). */
    private fun topFirst() = roots().let { order -> nodes().filter { it.layoutInfo.isPlaced }.sortedByDescending { order.indexOf(it.root) } }

    /** The element showing [text] exactly, else the first containing it, else the one it describes. */
    private fun find(text: String): SemanticsNode {
        val all = topFirst()
        return all.firstOrNull { text in texts(it) } ?: all.firstOrNull { n -> texts(n).any { it.contains(text, true) } }
            ?: all.firstOrNull { text in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
            ?: error("no '$text' in ${shown()}")
    }

    /** "@X,Y", or the middle of the element [find] finds. */
    private fun point(arg: String): Pair<Float, Float> =
        if (arg.startsWith("@")) arg.drop(1).split(',').let { it[0].trim().toFloat() to it[1].trim().toFloat() } else middle(find(arg))

    /**
     * Taps the element [find] finds through testing.tap (refused when disabled), or, where that
     * would take another element showing the same text, or one without text, by a touch.
     */
    private fun tapText(text: String) {
        val node = find(text)
        val shown = texts(node).firstOrNull { it == text } ?: texts(node).firstOrNull { it.contains(text, true) }
        val first = nodes().firstOrNull { shown in texts(it) }
        if (shown != null && first?.id == node.id && first.root == node.root) tap(shown) else touchAt(middle(node))
    }

    /** The topmost window at [at] on the screen, and [at] in its own pixels. */
    private fun window(at: Pair<Float, Float>): Pair<View, Pair<Float, Float>> {
        for (view in windowViews().asReversed()) {
            val (x, y) = origin(view).let { (at.first - it.first) to (at.second - it.second) }
            if (view.isShown && x >= 0 && y >= 0 && x < view.width && y < view.height) return view to (x to y)
        }
        error("nothing on the screen at $at")
    }

    private fun touchAt(at: Pair<Float, Float>) = window(at).let { (view, local) -> touch(view, local.first, local.second) }

    /**
     * Presses [code] and lets it go 50 ms later, to the topmost window as the system sends a key
     * (the activity's window hands it to the activity's dispatchKeyEvent).
     */
    private fun press(code: Int) {
        val top = windowViews().last()
        val down = SystemClock.uptimeMillis()
        top.dispatchKeyEvent(KeyEvent(down, down, KeyEvent.ACTION_DOWN, code, 0))
        settle(50)
        top.dispatchKeyEvent(KeyEvent(down, SystemClock.uptimeMillis(), KeyEvent.ACTION_UP, code, 0))
    }

    /** A finger put down at [from], moved to [to] in 10 steps, held still, then lifted. */
    private fun drag(from: Pair<Float, Float>, to: Pair<Float, Float>) {
        val (view, start) = window(from)
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, step: Int) {
            val x = start.first + (to.first - from.first) * step / 10
            val y = start.second + (to.second - from.second) * step / 10
            view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0))
            settle(16)
        }
        send(MotionEvent.ACTION_DOWN, 0)
        (1..10).forEach { send(MotionEvent.ACTION_MOVE, it) }
        settle(80)
        send(MotionEvent.ACTION_MOVE, 10)
        send(MotionEvent.ACTION_UP, 10)
    }

    /**
     * Types into the text field at "@X,Y", or the one that shows [label] (its label or placeholder),
     * or the first one after the text [label] (a label shown above it), or the first one.
     */
    private fun type(label: String, text: String) {
        val all = topFirst()
        fun field(node: SemanticsNode) = node.config.getOrNull(SemanticsActions.SetText) != null
        fun shows(node: SemanticsNode) = texts(node).any { it.contains(label, true) }
        val node = when {
            label.startsWith("@") -> point(label).let { (x, y) ->
                all.lastOrNull { field(it) && middle(it).let { m -> Math.abs(m.first - x) <= it.size.width / 2 && Math.abs(m.second - y) <= it.size.height / 2 } }
            }
            label.isEmpty() -> all.firstOrNull(::field)
            else -> all.firstOrNull { field(it) && shows(it) } ?: all.drop(all.indexOfFirst(::shows).coerceAtLeast(0)).firstOrNull(::field)
                .takeIf { all.any(::shows) }
        }
        checkNotNull(node?.config?.getOrNull(SemanticsActions.SetText)?.action) { "no text field '$label'" }.invoke(AnnotatedString(text))
    }

    /**
     * Prints the route the app's navigator sent last and each window's texts (a field's with its
     * content); a tappable element that shows no text is printed with the position to tap it at.
     */
    private fun screen(step: String, route: String?) {
        println("== $step: ${route ?: ""}")
        nodes().filter { it.layoutInfo.isPlaced }.groupBy { it.root }.values.forEachIndexed { window, nodes ->
            if (window > 0) println("  -- window ${window + 1}")
            for (node in nodes) {
                val shown = (texts(node) + listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)).filter { it.isNotBlank() }
                val marks = listOfNotNull(
                    "disabled".takeIf { node.config.getOrNull(SemanticsProperties.Disabled) != null },
                    "selected".takeIf { node.config.getOrNull(SemanticsProperties.Selected) == true },
                    node.config.getOrNull(SemanticsProperties.ToggleableState)?.name,
                ).joinToString("") { " ($it)" }
                shown.forEach { println("  $it$marks") }
                if (shown.isEmpty() && node.config.getOrNull(SemanticsActions.OnClick) != null && node.children.none { texts(it).isNotEmpty() }) {
                    val (x, y) = middle(node)
                    val description = node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().joinToString()
                        .ifEmpty { if (node.config.getOrNull(SemanticsActions.SetText) != null) "field" else "no text" }
                    println("  [$description] tap:@${x.toInt()},${y.toInt()}$marks")
                }
            }
        }
    }

    /** Draws every window over the ones below it, dimmed behind a dialog as a device dims it. */
    private fun screenshot(file: File) {
        val views = windowViews().filter { it.isShown }
        val bitmap = Bitmap.createBitmap(views.first().width.coerceAtLeast(1), views.first().height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        for (view in views) {
            val params = view.layoutParams as? WindowManager.LayoutParams
            if (params != null && params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) {
                canvas.drawColor(Color.argb((params.dimAmount * 255).toInt(), 0, 0, 0))
            }
            val (left, top) = origin(view)
            canvas.save()
            canvas.translate(left.toFloat(), top.toFloat())
            view.draw(canvas)
            canvas.restore()
        }
        file.absoluteFile.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${file.absolutePath}")
    }
}
