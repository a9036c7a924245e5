package exercise.replace.navigation

import androidx.compose.runtime.Composable
import exercise.replace.alternatives.AddMelreNiaScreen

/**
 * Capture-free composable content of the replace exercise flow.
 */
internal object MelreNiaComposables {
    /**
     * One stored lambda, so every use shares the same instance instead of creating one.
     */
    val exercisesByQuickAdd: @Composable () -> Unit = {
        AddMelreNiaScreen()
    }
}
