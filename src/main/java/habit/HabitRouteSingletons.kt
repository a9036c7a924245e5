package habit

import androidx.compose.runtime.Composable

/**
 * Composable lambda that shows [NewYearHabitScreen] with its default arguments.
 */
object HabitRouteSingletons {
    /**
     * Stored once in an object, so every caller shares one lambda instance.
     */
    val habitRouteLambda: @Composable () -> Unit = { NewYearHabitScreen() }
}
