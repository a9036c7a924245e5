package onboarding

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.navigation.Navigator
import app.navigation.Route
import coach.zing.fitness.MainActivity
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import onboarding.route.OnboardingWebScreen
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer

/**
 * Opens the real app as a phone's launcher does (ZingApplication, MainActivity through the
 * manifest's launcher intent, the stand-in servers) and, from welcome, the onboarding the way the
 * program opens it: "Get Started" for the organic flow, or the app's navigator sent to
 * OnboardingWebScreen as the start check sends it; the screens are then tapped and typed into
 * through the semantics tree.
 */
class OnboardingWalk {
    private val controller = run {
        // Frames come as the clock advances, so endless animations (Lottie) don't spin the looper.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val app = RuntimeEnvironment.getApplication()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        launch.setClassName(app, app.packageManager.queryIntentActivities(launch, 0).single().activityInfo.name)
        Robolectric.buildActivity(MainActivity::class.java, launch).create()
    }
    val activity: MainActivity = controller.get()

    /** Every route the app's navigator sent, from the launch on. */
    val routes = CopyOnWriteArrayList<Route>()

    init {
        CoroutineScope(Dispatchers.Unconfined).launch { activity.navigator.routes.collect { routes += it } }
        controller.start().resume().visible()
    }

    /** The app's component's objects. */
    val app = OnboardingApp(activity)

    /** The user leaves the app (for a system screen) and comes back. */
    fun leaveAndReturn(): OnboardingWalk {
        controller.pause().stop()
        settle(100)
        controller.restart().start().resume()
        settle()
        return this
    }

    /** Destroys the activity, so that its windows leave the screen. */
    fun close() {
        if (!activity.isDestroyed) controller.pause().stop().destroy()
        settle(100)
    }

    /** The app's navigator, as MainActivity gets it. */
    val appNavigator: Navigator get() = activity.navigator

    fun open(start: OnboardingWebScreen.StartScreen): OnboardingWalk {
        waitFor("Get Started", 15_000)
        if (start == OnboardingWebScreen.StartScreen.ORGANIC) tap("Get Started")
        else appNavigator.navigate(OnboardingWebScreen(start))
        settle(1500)
        return this
    }

    fun <T> await(block: suspend () -> T): T = testing.await(block)

    fun settle(millis: Long = 600) = testing.settle(millis)

    /** Waits until [text] shows, for up to [millis]. */
    fun waitFor(text: String, millis: Long = 8000): OnboardingWalk {
        // At least [millis] of the app's clock and 30 s of real time, for work on other threads.
        var left = millis
        val deadline = System.currentTimeMillis() + 30_000
        while ((left > 0 || System.currentTimeMillis() < deadline) && shown().none { it == text || it.contains(text) }) {
            settle(100)
            left -= 100
        }
        check(shown().any { it == text || it.contains(text) }) { "no '$text' in ${shown()}" }
        return this
    }

    private fun nodes(): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            out += node
            node.children.forEach(::walk)
        }
        testing.roots().forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return out
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)

    fun shown(): List<String> = nodes().flatMap(::texts).filter { it.isNotBlank() }

    /** Taps the last element showing [text] exactly (or containing it, if none shows it exactly). */
    fun tap(text: String): OnboardingWalk {
        waitFor(text)
        val all = nodes()
        var node: SemanticsNode? = all.lastOrNull { n -> texts(n).any { it == text } } ?: all.last { n -> texts(n).any { it.contains(text) } }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        val action = checkNotNull(node?.config?.getOrNull(SemanticsActions.OnClick)?.action) { "'$text' can't be tapped" }
        // A disabled element takes no tap.
        if (node?.config?.getOrNull(SemanticsProperties.Disabled) == null) action.invoke()
        settle()
        return this
    }

    fun type(text: String): OnboardingWalk {
        val field = nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        settle()
        return this
    }

    fun back(): OnboardingWalk {
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        return this
    }
}
