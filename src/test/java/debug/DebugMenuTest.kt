package debug

import android.os.Looper
import android.view.KeyEvent
import app.debug.DebugDataRepository
import app.debug2.DebugSettings
import app.di.DoubleKeyPressDetector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import premium.PremiumRepository

/**
 * The developer menu: a double press of the debug key opens it through the debug manager, its close
 * hides it, and the debug premium override it rests on is off.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DebugMenuTest {

    private val debugManager = SettingsCallbacks()

    /** What MainViewModel mirrors into showDebugOverlay. */
    private val shown = mutableListOf<Boolean>()

    /** MainActivity's key handling: volume-down twice within half a second. */
    private val keys = DoubleKeyPressDetector(KeyEvent.KEYCODE_VOLUME_DOWN, 500L) { debugManager.showDebugMenu() }

    private fun press(keyCode: Int) = keys.onKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, keyCode))

    @Test
    fun aDoublePressOpensTheMenuAndCloseHidesIt() {
        debugManager.setDebugModeListener { shown += it }

        press(KeyEvent.KEYCODE_VOLUME_DOWN)
        assertEquals(emptyList<Boolean>(), shown)
        press(KeyEvent.KEYCODE_VOLUME_DOWN)
        assertEquals(listOf(true), shown)

        // DebugScreen's close.
        debugManager.dismissDebugMenu()
        assertEquals(listOf(true, false), shown)
    }

    @Test
    fun anotherKeyBetweenOrASlowSecondPressOpensNothing() {
        debugManager.setDebugModeListener { shown += it }

        press(KeyEvent.KEYCODE_VOLUME_DOWN)
        press(KeyEvent.KEYCODE_VOLUME_UP)
        press(KeyEvent.KEYCODE_VOLUME_DOWN)
        assertEquals(emptyList<Boolean>(), shown)

        Thread.sleep(600)
        press(KeyEvent.KEYCODE_VOLUME_DOWN)
        assertEquals(emptyList<Boolean>(), shown)
    }

    @Test
    fun theDebugPremiumOverrideIsOff() {
        val settings = DebugSettings(DebugDataRepository(PremiumRepository(RuntimeEnvironment.getApplication())))
        val hasDebugPremium = runBlocking { settings.flow.first() }
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(hasDebugPremium)
    }
}
