package debug

import android.view.KeyEvent
import app.di.DoubleKeyPressDetector
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import coach.zing.fitness.ZingApplication
import streak.debug.StreakDebugRoute
import testing.StubServers
import testing.closeScreens
import org.junit.After
import testing.launchApp
import testing.waitFor
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The developer menu: in the app, a double press of the debug key opens the streak debug screen
 * (MainActivity's key handling); another key between or a slow second press opens nothing. The
 * debug premium override's being off is what lets the paywall tests (PaywallTest) see an unpaid user.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DebugMenuTest {

    companion object {
        @JvmField @ClassRule
        val servers = StubServers()
    }

    /** A screen or coroutine left waiting on the main thread would stall the next test's (see closeScreens). */
    @After
    fun closeApp() = closeScreens()

    /** MainActivity's detector: volume-down twice within half a second; how often it fired. */
    private var opened = 0
    private val keys = DoubleKeyPressDetector(KeyEvent.KEYCODE_VOLUME_DOWN, 500L) { opened++ }

    private fun press(keyCode: Int) = keys.onKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, keyCode))

    @Test
    @Config(application = ZingApplication::class)
    fun inTheAppADoublePressOfVolumeDownOpensTheStreakDebugScreenAndAnotherKeyBetweenDoesNot() {
        val (activity, routes) = launchApp()
        waitFor("Get Started")
        fun press(keyCode: Int) {
            activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, keyCode))
            activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, keyCode))
        }

        // The presses follow at once: the window is half a second of real time.
        press(KeyEvent.KEYCODE_VOLUME_DOWN)
        press(KeyEvent.KEYCODE_VOLUME_UP)
        press(KeyEvent.KEYCODE_VOLUME_DOWN)
        press(KeyEvent.KEYCODE_VOLUME_DOWN)
        waitFor("Change streak")
        assertEquals(StreakDebugRoute.name, routes.last().name)
        // Only the last two opened it: the pair with another key between did not.
        assertEquals(1, routes.count { it is StreakDebugRoute })
    }

    @Test
    fun aSlowSecondPressOpensNothingAndAQuickOneAfterItDoes() {
        press(KeyEvent.KEYCODE_VOLUME_DOWN)
        Thread.sleep(600)
        press(KeyEvent.KEYCODE_VOLUME_DOWN)
        assertEquals(0, opened)
        press(KeyEvent.KEYCODE_VOLUME_DOWN)
        assertEquals(1, opened)
    }
}
