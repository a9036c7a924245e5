package app.ui.feedback

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback

/** The haptic ticks of a drag that reorders a list: one when the row is picked up, one when dropped. */
class ReorderFeedback(private val haptics: HapticFeedback) {
    fun onDragStarted() {
        haptics.performHapticFeedback(HapticFeedbackType.LongPress)
    }

    fun onDragStopped() {
        haptics.performHapticFeedback(HapticFeedbackType.TextHandleMove)
    }
}

@Composable
fun rememberReorderFeedback(): ReorderFeedback {
    val haptics = LocalHapticFeedback.current
    return remember(haptics) { ReorderFeedback(haptics) }
}
