package app.di

import android.view.KeyEvent

/**
 * A detector for double key press events.
 *
 * This class is used to detect when a specific key is pressed twice within a certain time window.
 *
 * @param targetKeyCode The key code of the key to detect.
 * @param windowMillis The time window in milliseconds within which the key must be pressed twice.
 * @property onNavigateToDebug The callback to be invoked when a double key press is detected.
 */
class DoubleKeyPressDetector(
    private val targetKeyCode: Int,
    private val windowMillis: Long,
    private val onNavigateToDebug: () -> Unit
) {
    private var lastKeyCode: Int? = null
    private var lastKeyTime: Long? = null

    /**
     * Consumes a key event and checks for a double key press.
     *
     * If the key code and time difference between the last two key presses match the target
     * conditions, the onNavigateToDebug callback is invoked.
     *
     * @param event The key event to consume.
     */
    fun onKeyEvent(event: KeyEvent) {
        // Both the previous and current event must be the target key; any other key in between
        // breaks the pair.
        if (lastKeyCode == targetKeyCode && event.keyCode == targetKeyCode) {
            val currentTime = System.currentTimeMillis()
            // lastKeyTime is set together with lastKeyCode, so the 0 fallback is not reached here.
            // Example: window 500, presses at 1000 and 1400 give 400 and fire.
            val timeDiff = currentTime - (lastKeyTime ?: 0L)
            if (timeDiff <= windowMillis) {
                onNavigateToDebug.invoke()
            }
        }
        // Recorded on every event, including one that fired, so a further press within the window
        // fires again.
        lastKeyCode = event.keyCode
        lastKeyTime = System.currentTimeMillis()
    }
}
