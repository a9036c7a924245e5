package compose.utils

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

/**
 * Sets the status bar icon colour of the window that holds [view].
 */
class StatusBarController(private val view: View) {

    /**
     * Light icons suit a dark bar; the window's "light status bar" appearance is the opposite
     * (dark icons), so the flag is inverted.
     */
    fun setLightIcons(isLight: Boolean) {
        val window = view.context.findActivity().window
        WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = !isLight
    }
}

@Composable
fun rememberStatusBarController(): StatusBarController {
    val view = LocalView.current
    return remember(view) { StatusBarController(view) }
}
