package start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.io.File
import java.time.Duration
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testing.StubServers

/**
 * The start command (build/start.sh): starts the stand-in servers (stubs.server.StubServer) and
 * points the app at them, then opens the app the way a phone's launcher does, through the
 * manifest's MAIN/LAUNCHER intent, then walks the actions in the system property zing.start.actions
 * (separated by "|"): "tap:TEXT", "type:TEXT" (into the first text field) or "type:LABEL=TEXT",
 * "back", "wait:MILLIS". After each step it prints the texts on the screen; at the end it writes a
 * screenshot to zing.start.screenshot (target/start.png by default).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartSession {

    companion object {
        @JvmField @ClassRule
        val servers = StubServers()
    }

    @Test
    fun open() {
        val app = RuntimeEnvironment.getApplication()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val target = app.packageManager.queryIntentActivities(launch, 0).firstOrNull()?.activityInfo
            ?: error("the manifest names no launcher activity")
        launch.setClassName(app, target.name)
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(target.name) as Class<out Activity>
        val activity = Robolectric.buildActivity(type, launch).setup().get()
        settle(3000)
        screen(activity, "start")
        val actions = System.getProperty("zing.start.actions").orEmpty().split('|').map { it.trim() }.filter { it.isNotEmpty() }
        for (action in actions) {
            val (verb, arg) = action.split(':', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
            when (verb) {
                "tap" -> click(activity, arg)
                "type" -> type(activity, arg.substringBefore('=', ""), arg.substringAfter('='))
                "back" -> (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
                "wait" -> settle(arg.toLong())
                else -> error("unknown action '$action'")
            }
            settle(1500)
            screen(activity, action)
        }
        screenshot(activity, File(System.getProperty("zing.start.screenshot") ?: "target/start.png"))
    }

    private fun settle(millis: Long) {
        var left = millis
        while (left > 0) {
            Thread.sleep(2)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            left -= 16
        }
    }

    private fun roots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodes(activity: Activity): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            out += node
            node.children.forEach(::walk)
        }
        roots(activity.window.decorView).forEach { walk(it.semanticsOwner.rootSemanticsNode) }
        return out
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text) +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    private fun screen(activity: Activity, step: String) {
        println("== $step: ${activity.javaClass.simpleName}")
        nodes(activity).flatMap(::texts).filter { it.isNotBlank() }.forEach { println("  $it") }
    }

    private fun click(activity: Activity, text: String) {
        val all = nodes(activity)
        val hit = all.firstOrNull { n -> texts(n).any { it == text } } ?: all.firstOrNull { n -> texts(n).any { it.contains(text, true) } }
            ?: error("no text '$text' on the screen")
        var node: SemanticsNode? = hit
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        checkNotNull(node?.config?.getOrNull(SemanticsActions.OnClick)?.action) { "'$text' can't be tapped" }.invoke()
    }

    private fun type(activity: Activity, label: String, text: String) {
        val fields = nodes(activity).filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        val field = if (label.isEmpty()) fields.firstOrNull() else fields.firstOrNull { f ->
            (texts(f) + f.children.flatMap(::texts)).any { it.contains(label, true) }
        }
        checkNotNull(field?.config?.getOrNull(SemanticsActions.SetText)?.action) { "no text field '$label'" }
            .invoke(AnnotatedString(text))
    }

    private fun screenshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.absoluteFile.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${file.absolutePath}")
    }
}
