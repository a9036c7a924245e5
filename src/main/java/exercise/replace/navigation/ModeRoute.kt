package exercise.replace.navigation

import androidx.compose.runtime.Composable
import app.navigation.Route

/**
 * The first page of the replace/add exercise host: the suggested alternatives with the ways to
 * browse further. It takes no arguments of its own; the host registers it with the "mode" it was
 * opened with as the argument's default, so every instance names the same destination.
 */
class ModeRoute : Route(name = "Exercise Mode") {
    fun screen(): @Composable () -> Unit = MelreNiaComposables.exercisesByQuickAdd
}
