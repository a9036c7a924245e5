package testing

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.room.Room
import app.auth2.AuthStore
import app.navigation.Route
import app.profile.db.ProfileDbo
import coach.zing.fitness.MainActivity
import coach.zing.fitness.database.ZingDatabase
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import stubs.server.StubServer

/**
 * The stand-in servers for a whole test class, as a class rule: started before the application is
 * created, so that its network modules read the stand-ins' URLs.
 */
class StubServers : ExternalResource() {
    lateinit var server: StubServer

    override fun before() {
        server = StubServer.start(0).also { it.pointAppHere() }
    }

    override fun after() {
        server.stop()
    }
}

/**
 * Opens the activity the manifest's launcher intent names, as a phone's launcher does, and records
 * every route its navigator sends from then on.
 */
fun launchApp(intent: Intent.() -> Unit = {}): Pair<MainActivity, List<Route>> {
    val app = RuntimeEnvironment.getApplication()
    val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
    val target = app.packageManager.queryIntentActivities(launch, 0).single().activityInfo
    assertEquals(MainActivity::class.java.name, target.name)
    launch.setClassName(app, target.name).intent()
    val controller = Robolectric.buildActivity(MainActivity::class.java, launch).create()
    val routes = CopyOnWriteArrayList<Route>()
    CoroutineScope(Dispatchers.Unconfined).launch { controller.get().navigator.routes.collect { routes += it } }
    controller.start().resume().visible()
    return controller.get() to routes
}

/**
 * Lets the app run until [text] is on the screen, for at most [millis] of real time (the app's
 * background work runs in real time, however far the looper's clock is moved on; on a loaded
 * machine a sync with the stand-in servers may take several seconds).
 */
fun waitFor(text: String, millis: Long = 30_000) {
    val end = System.currentTimeMillis() + millis
    while (text !in shown() && System.currentTimeMillis() < end) {
        settle(200)
    }
    assertTrue("no '$text' in ${shown()}", text in shown())
    // Then lets a screen change's fade end (a NavHost's takes 700 ms): till then the screen left
    // is still composed, its texts shown beside the new ones.
    var fade = 700
    while (animating() && fade > 0) {
        settle(100)
        fade -= 100
    }
}

/** Lets the app run until a route that [route] accepts has been sent, for at most [millis] of real time. */
fun waitForRoute(routes: List<Route>, millis: Long = 30_000, route: (Route) -> Boolean) {
    val end = System.currentTimeMillis() + millis
    while (routes.none(route) && System.currentTimeMillis() < end) {
        settle(200)
    }
    assertTrue(routes.map { it.name }.toString(), routes.any(route))
}

/** Lets the app run until [condition] holds, for at most [millis] of real time; [what] names it when it doesn't. */
fun waitUntil(what: String = "the condition", millis: Long = 30_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + millis
    while (!condition() && System.currentTimeMillis() < end) {
        settle(100)
    }
    assertTrue("not reached: $what; shown: ${shown()}", condition())
}

/** Whether Compose waits for a frame (an animation runs). */
fun animating(): Boolean {
    val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
    val scheduled = AndroidUiDispatcher::class.java.getDeclaredField("scheduledFrameDispatch").apply { isAccessible = true }
    return scheduled.getBoolean(dispatcher)
}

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
    var left = 3_000
    do {
        settle(100)
        left -= 100
    } while (animating() && left > 0)
}


/** A user who finished onboarding and signed in: the start routes such a user to home. */
fun signedUp(profile: ProfileDbo = signedUpProfile) {
    val app = RuntimeEnvironment.getApplication()
    val db = Room.databaseBuilder(app, ZingDatabase::class.java, "zing-database").build()
    await { db.getPlanDao().insertProfile(profile) }
    db.close()
    await { AuthStore(app).setAuthUuid(profile.id) }
}

val signedUpProfile = ProfileDbo(
    id = "user-1", motivationalCoach = "erika", units = "metric", height = 170.5, fitnessLevel = "beginner",
    preferredEnvironment = "home", name = "Ana", targetMuscles = listOf(), startWeight = 62.0,
    preferredWorkoutDuration = 1800, age = 31, primaryGoal = "weight_loss", gender = "female",
    healthProblems = listOf(), homeEquipment = listOf(), gymEquipment = listOf(), workoutActivities = null,
    bodyType = null, trainingFrequency = 3, onboardingCompleted = true, isCalisthenicsEnabled = false,
)
