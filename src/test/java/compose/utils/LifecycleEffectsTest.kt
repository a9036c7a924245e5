/*
 * Runs the Compose effects in a real ComponentActivity under Robolectric. The activity's lifecycle
 * is driven through its controller, and the main looper is idled so composition and effects have
 * run before each assertion. One test counts ResumeEffect and PauseEffect calls across a pause and
 * a resume. The other reads the window's status bar appearance after setLightStatusBar.
 */
package compose.utils

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper
import ui.scaffold.setLightStatusBar

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LifecycleEffectsTest {

    @Test
    fun resumeEffectRunsOnEachResumeAndNotOnPause() {
        var resumes = 0
        var pauses = 0
        // setup() takes the activity through create, start and resume, so the content is set on an
        // already resumed activity.
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        controller.get().setContent {
            ResumeEffect { resumes++ }
            PauseEffect { pauses++ }
        }
        // Composition and its effects run on the main looper; before this idle, no effect has run.
        shadowOf(Looper.getMainLooper()).idle()
        // Composed while already resumed: the effect fires once on entering.
        assertEquals(1, resumes)

        controller.pause()
        assertEquals(1, resumes)
        assertEquals(1, pauses)

        // Resuming again fires the resume effect a second time, which makes 2 resumes for 1 pause.
        controller.resume()
        assertEquals(2, resumes)
    }

    @Test
    fun setLightStatusBarAsksForLightIconsOnlyWhenTrue() {
        fun appearanceLight(light: Boolean): Boolean {
            // A new activity for each call, so the value one call sets cannot carry over into the
            // other's check.
            val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            activity.setContent { setLightStatusBar(light) }
            shadowOf(Looper.getMainLooper()).idle()
            return WindowCompat.getInsetsController(activity.window, activity.window.decorView)
                .isAppearanceLightStatusBars
        }
        // Light icons mean the window's "light status bar" appearance (dark icons) is off.
        assertFalse(appearanceLight(true))
        assertTrue(appearanceLight(false))
    }
}
