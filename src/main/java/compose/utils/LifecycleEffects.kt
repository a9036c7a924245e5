package compose.utils

import androidx.compose.runtime.Composable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect

/**
 * Calls [onResume] each time the composition's lifecycle owner reaches ON_RESUME, the first time
 * included when the owner is already resumed as the effect enters composition.
 */
@Composable
fun ResumeEffect(onResume: () -> Unit) {
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME, onEvent = onResume)
}

/**
 * Calls [onPause] each time the composition's lifecycle owner reaches ON_PAUSE.
 */
@Composable
fun PauseEffect(onPause: () -> Unit) {
    LifecycleEventEffect(Lifecycle.Event.ON_PAUSE, onEvent = onPause)
}

/**
 * Calls [onStop] each time the composition's lifecycle owner reaches ON_STOP.
 */
@Composable
fun StopEffect(onStop: () -> Unit) {
    LifecycleEventEffect(Lifecycle.Event.ON_STOP, onEvent = onStop)
}
