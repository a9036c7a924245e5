/*
 * Builds a real NavHostController with four composable destinations, attaches it to
 * RouteNavigatorImpl through observeBackStack, and checks the back stack after each navigation
 * call. The stack changes on the main looper, which the test drives with idle(), so each step
 * waits with awaitStack or awaitQueueEmptyCalls until the expected result shows or five seconds
 * pass. The two counters record observeBackStack's callbacks. JUnit makes a new instance per test,
 * so both counters start at zero each time.
 */
package app.navigation

import android.os.Looper
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.createGraph
import app.coroutines.ScopeProvider
import app.navigation2.addComposable
import app.navigation2.observeBackStack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The back stack rules: routes sent through RouteNavigatorImpl, applied by observeBackStack to a
 * real NavHostController.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NavigatorBackStackTest {

    /**
     * A minimal Route whose enabled and arguments default to false and empty, so most tests give
     * only a name.
     */
    private class TestRoute(name: String, enabled: Boolean = false, arguments: Map<String, Any?> = emptyMap()) :
        Route(name = name, enabled = enabled, arguments = arguments)

    /**
     * Each route's name is also its destination route in the graph, which is what stack()
     * compares.
     */
    private val home = TestRoute("Home")
    private val list = TestRoute("List")
    private val details = TestRoute("Details")
    private val settings = TestRoute("Settings")

    private lateinit var navigator: Navigator
    private lateinit var navController: NavHostController
    private lateinit var scope: CoroutineScope
    private var queueEmptyCalls = 0
    private var updates = 0

    @Before
    fun setUp() {
        navigator = RouteNavigatorImpl(ScopeProvider())
        // ComposeNavigator must be registered before a graph of composable destinations is set, or
        // the graph has no navigator for them.
        navController = NavHostController(RuntimeEnvironment.getApplication()).apply {
            navigatorProvider.addNavigator(ComposeNavigator())
        }
        // Home is the start destination, so the stack holds Home alone before any test navigates.
        navController.graph = navController.createGraph(startDestination = home.name) {
            listOf(home, list, details, settings).forEach { addComposable(it) {} }
        }
        // Main.immediate runs the collection on the main looper that idle() drives, and the Job
        // lets tearDown cancel it.
        scope = CoroutineScope(Dispatchers.Main.immediate + Job())
        navigator.observeBackStack(
            scope = scope,
            navController = navController,
            onBackStackUpdated = { updates++ },
            onQueueEmpty = { queueEmptyCalls++ },
        )
        // Idling here lets observeBackStack start collecting and the start destination settle
        // before a test sends anything.
        idle()
    }

    @After
    fun tearDown() {
        scope.cancel()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The routes of the destinations on the back stack, bottom first, without the graph. */
    private fun stack(): List<String?> =
        navController.currentBackStack.value.map { it.destination.route }.filter { it != null && it != navController.graph.route }

    /** Sends happen on the navigator's own scope; waits until the stack shows the result. */
    private fun awaitStack(expected: List<String>) {
        // The loop polls for up to five seconds, idling the main looper and sleeping 5 ms between
        // checks; the final assertEquals reports the actual stack if time runs out.
        val deadline = System.currentTimeMillis() + 5_000
        while (stack() != expected && System.currentTimeMillis() < deadline) {
            idle()
            Thread.sleep(5)
        }
        assertEquals(expected, stack())
    }

    /**
     * The same polling, for the number of onQueueEmpty calls.
     */
    private fun awaitQueueEmptyCalls(expected: Int) {
        val deadline = System.currentTimeMillis() + 5_000
        while (queueEmptyCalls != expected && System.currentTimeMillis() < deadline) {
            idle()
            Thread.sleep(5)
        }
        assertEquals(expected, queueEmptyCalls)
    }

    @Test
    fun navigatePushesAndNavigateBackPops() {
        assertEquals(listOf("Home"), stack())

        navigator.navigate(list)
        awaitStack(listOf("Home", "List"))
        navigator.navigate(details)
        awaitStack(listOf("Home", "List", "Details"))
        // Two navigations gave two updates, so the Home entry from setUp counted none.
        assertEquals(2, updates)

        navigator.navigateBack()
        awaitStack(listOf("Home", "List"))
        navigator.navigateBack()
        awaitStack(listOf("Home"))
        // Popping back down to Home does not call onQueueEmpty; only popping Home itself does.
        assertEquals(0, queueEmptyCalls)
    }

    @Test
    fun navigateToANamedRoutePopsUpToItAndKeepsIt() {
        navigator.navigate(list)
        awaitStack(listOf("Home", "List"))
        navigator.navigate(details)
        awaitStack(listOf("Home", "List", "Details"))
        navigator.navigate(settings)
        awaitStack(listOf("Home", "List", "Details", "Settings"))

        // navigateTo with a name already on the stack pops every entry above it and keeps that
        // entry, so Details and Settings are removed here.
        navigator.navigateTo(list.name)
        awaitStack(listOf("Home", "List"))
    }

    @Test
    fun navigateToARouteNotOnTheStackReplacesTheCurrentEntry() {
        navigator.navigate(list)
        awaitStack(listOf("Home", "List"))

        // Settings is not on the stack, so it takes List's place instead of going on top.
        navigator.navigateTo(settings.name)
        awaitStack(listOf("Home", "Settings"))
    }

    @Test
    fun anEnabledRouteReplacesTheCurrentEntryAndADisabledOnePushes() {
        navigator.navigate(list)
        awaitStack(listOf("Home", "List"))

        // enabled true replaces List with Details, and the next route, which is disabled, pushes
        // on top.
        navigator.navigate(TestRoute("Details", enabled = true))
        awaitStack(listOf("Home", "Details"))

        navigator.navigate(TestRoute("Settings", enabled = false))
        awaitStack(listOf("Home", "Details", "Settings"))
    }

    @Test
    fun aRouteWithABlankNameIsSkipped() {
        navigator.navigate(TestRoute(""))
        // Twenty rounds of idling give the blank route time to be handled; if it had been pushed,
        // the stack would not read Home, List and updates would not be 1.
        repeat(20) {
            idle()
            Thread.sleep(5)
        }
        navigator.navigate(list)
        awaitStack(listOf("Home", "List"))
        assertEquals(1, updates)
    }

    @Test
    fun argumentsReachTheBackStackEntry() {
        // A String and a Boolean argument must both arrive in the entry's Bundle under their map
        // keys.
        navigator.navigate(TestRoute("Details", arguments = mapOf("email" to "a@b.c", "is_root_screen" to true)))
        awaitStack(listOf("Home", "Details"))

        val arguments = navController.currentBackStackEntry?.arguments
        assertEquals("a@b.c", arguments?.getString("email"))
        assertEquals(true, arguments?.getBoolean("is_root_screen"))
    }

    @Test
    fun poppingTheLastEntryFiresOnQueueEmptyOnce() {
        navigator.navigate(list)
        awaitStack(listOf("Home", "List"))
        navigator.navigateBack()
        awaitStack(listOf("Home"))
        assertEquals(0, queueEmptyCalls)

        // Popping Home itself is what fires onQueueEmpty, exactly once, and the stack is left
        // empty.
        navigator.navigateBack()
        awaitQueueEmptyCalls(1)
        assertEquals(emptyList<String>(), stack())
    }
}
