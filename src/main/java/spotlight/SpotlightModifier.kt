/*
 * A modifier that reports an element's bounds to the shared SpotlightStateHolder while the
 * repository flags its uiState name as showing. Placement callbacks push the bounds, plus an
 * optional visibility check, into two flows. A launched effect combines these flows, debounces
 * them and forwards each settled value to holder.show.
 */
package spotlight

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.layout.positionInRoot
import app.measurement.Coach
import app.prefs.TaskQueue
import compose.utils.dpToPx
import compose.utils.getScreenSize
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce

val localCoach = staticCompositionLocalOf { Coach.JAN }

/**
 * Each scope created for a default TaskQueue gets a SupervisorJob, so one failing child does not
 * cancel its siblings.
 */
val localRepository = staticCompositionLocalOf { TaskQueue(CoroutineScope(SupervisorJob())) }

val localState = staticCompositionLocalOf { SpotlightStateHolder() }

fun Modifier.showSpotlight(
    uiState: SpotlightUIState,
    conditions: Conditions? = null,
    enabled: Boolean = true,
): Modifier {
    // A disabled modifier adds nothing, so no flows, effects or placement callbacks are created.
    return this then if (!enabled) Modifier else
        Modifier.composed {
            val holder = localState.current
            val repository = localRepository.current
            // Starts as false, so nothing is tracked until the repository's flow emits true.
            val isShowing by repository.observeNamed(uiState.name).collectAsState(false)
            val rectState = remember { MutableStateFlow<Rect?>(null) }
            // With no conditions the element counts as visible at once; otherwise it stays hidden
            // until the first placement check passes.
            val visibilityState = remember { MutableStateFlow(conditions == null) }
            // The effect restarts whenever isShowing flips, and a false key cancels any running
            // collection.
            LaunchedEffect(enabled && isShowing) {
                if (enabled && isShowing) {
                    // A hidden element sends a null rect, and the 200 ms debounce forwards only
                    // the last of several quick placement changes.
                    combine(
                        rectState,
                        visibilityState
                    ) { rect, visible ->
                        if (!visible) null else rect
                    }.debounce(200)
                        .collect { rect ->
                            holder.show(uiState, rect)
                        }
                }
            }
            val spotlightModifier = if (isShowing) {
                val conditionsModifier = if (conditions == null) Modifier
                else {
                    // The screen height is converted to pixels so it matches positionInRoot and
                    // the condition offsets.
                    val screenSize = getScreenSize().height.value.dpToPx().toInt()
                    // Only spotlight while the element keeps the required distance from the root's top and bottom
                    Modifier.onPlaced { positioned ->
                        val y = positioned.positionInRoot().y
                        // This holds the element's bottom edge, not its height.
                        val height = y + positioned.size.height
                        // Example: with a 2000 px screen and both margins at 100, y=300 and size
                        // 200 give 300>100 and 500<1900, so the element is visible.
                        val isVisible = y > conditions.minOffsetFromRootTop &&
                                height < screenSize - conditions.minOffsetFromRootBottom
                        visibilityState.value = isVisible
                    }
                }
                // A detached node reports Rect.Zero instead of asking for its bounds.
                Modifier.then(conditionsModifier).onPlaced { positioned ->
                    rectState.value = if (!positioned.isAttached) Rect.Zero
                    else positioned.boundsInRoot()
                }
            } else Modifier
            then(spotlightModifier)
        }
}
