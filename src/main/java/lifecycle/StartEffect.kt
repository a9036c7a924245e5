package lifecycle

import androidx.compose.runtime.Composable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect

/**
 * Calls [onStart] each time the composition's lifecycle owner reaches ON_START, the first time
 * included when the owner is already started as the effect enters composition.
 */
@Composable
fun StartEffect(onStart: () -> Unit) {
    LifecycleEventEffect(Lifecycle.Event.ON_START, onEvent = onStart)
}
