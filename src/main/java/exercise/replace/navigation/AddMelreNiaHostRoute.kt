/*
 * Navigation route to the exercise host screen that stores an ExerciseMode under "mode" and builds
 * the screen's composable on request.
 */
package exercise.replace.navigation

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.navigation.Route
import replace.exercise.host.AddMelreNiaHostScreen

class AddMelreNiaHostRoute(
    mode: ExerciseMode
) : Route(
    name = "Replace Exercise Host",
    arguments = mapOf("mode" to mode)
) {
    /**
     * The content uses this mode parameter, not the constructor's.
     */
    fun createScreen(modifier: Modifier = Modifier.fillMaxSize(), mode: ExerciseMode): @Composable (() -> Unit) {
        return {
            AddMelreNiaHostScreen(
                modifier = modifier,
                mode = mode,
            )
        }
    }
}
