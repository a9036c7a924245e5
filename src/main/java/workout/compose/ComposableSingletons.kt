/*
 * Keeps one composable lambda in an object, so the same instance, which shows FullScheduleScreen
 * at full available size, is reused.
 */
package workout.compose

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import schedule.workoutitem.FullScheduleScreen

@Suppress("unused")
internal object ComposableSingletons {
    val lambda1: @Composable () -> Unit = {
        FullScheduleScreen(Modifier.fillMaxSize())
    }
}
