package compose.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.LocalLifecycleOwner

/**
 * The activity's own lifecycle, not the destination's: the app going to the background or coming
 * back, while ResumeEffect and PauseEffect also follow navigation. Without an activity that owns a
 * lifecycle, the composition's owner stands in.
 */
@Composable
private fun activityLifecycleOwner(): LifecycleOwner {
    val context = LocalContext.current
    val owner = LocalLifecycleOwner.current
    return runCatching { context.findActivity() }.getOrNull() as? LifecycleOwner ?: owner
}

/** Calls [onActivityPause] each time the activity reaches ON_PAUSE. */
@Composable
fun OnActivityPauseEffect(onActivityPause: () -> Unit) {
    LifecycleEventEffect(Lifecycle.Event.ON_PAUSE, activityLifecycleOwner(), onActivityPause)
}

/** Calls [onActivityResume] each time the activity reaches ON_RESUME, the first time included. */
@Composable
fun OnActivityResumeEffect(onActivityResume: () -> Unit) {
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME, activityLifecycleOwner(), onActivityResume)
}

/** The home player's name for [OnActivityPauseEffect]. */
@Composable
fun ActivityPauseEffect(onActivityPause: () -> Unit) = OnActivityPauseEffect(onActivityPause)
