/*
 * Builds a list row that the user can drag to the left to uncover a colored strip with an icon at
 * its end; tapping that icon calls the dismiss callback. ZingDismissableRow draws the strip and
 * icon and passes them to SwipeToDismiss, which layers the content over them and moves the content
 * by the current swipe offset. rememberState creates the swipe state, so changing key or enabled
 * throws away the old state.
 */
package ui.scaffold

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.SwipeableDefaults
import androidx.compose.material.SwipeableState
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntOffset
import app.theme.ThemeAccessor
import compose.utils.dpToPx
import kotlin.math.roundToInt

/**
 * Swipe row that shows [background] beneath [content].
 * Swiping is only possible while [enabled] is true.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun SwipeToDismiss(
    modifier: Modifier = Modifier,
    key: String,
    threshold: Float,
    enabled: Boolean,
    background: @Composable RowScope.() -> Unit,
    content: @Composable RowScope.() -> Unit,
) {
    Box(modifier) {
        // A new state starts at anchor value 0, so the row is closed.
        val offsetState: SwipeableState<Int> = rememberState(key, enabled, 0)
        // Offset 0 px means closed (1 means open at minus the threshold converted with dpToPx), so
        // the row can only be dragged left, and no further than that distance.
        val anchors = mapOf(
            0f to 0,
            -threshold.dpToPx() to 1,
        )

        // Drag handling is added only while enabled. When enabled changes, the state is also
        // rebuilt at 0, so a row that was open snaps back closed.
        Box(
            modifier = Modifier.then(
                if (enabled) Modifier.swipeable(
                    state = offsetState,
                    anchors = anchors,
                    orientation = Orientation.Horizontal,
                    thresholds = { _, _ -> FractionalThreshold(0.3f) },
                ) else Modifier
            )
        ) {
            // The outer Box takes its size from the content Row, and matchParentSize makes the
            // background fill that same area without changing it.
            Row(modifier = Modifier.matchParentSize()) {
                background()
            }

            Row(
                modifier = Modifier.offset {
                    // The offset is read inside the lambda, during layout, so dragging moves the
                    // content without recomposing.
                    IntOffset(offsetState.offset.value.roundToInt(), 0)
                }
            ) {
                content()
            }
        }
    }
}

/**
 * Dismissable row that reveals a clickable icon on swipe; clicking it calls [onDismissed].
 * [enabled] toggles swiping and the icon click.
 */
@Composable
fun ZingDismissableRow(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    key: String,
    threshold: Float,
    iconRes: Int,
    iconPadding: PaddingValues,
    color: Color = ThemeAccessor.colors.surface,
    onDismissed: () -> Unit,
    content: @Composable () -> Unit,
) {
    // The trailing content lambda wraps the plain composable so that it fits the RowScope receiver
    // that SwipeToDismiss expects.
    SwipeToDismiss(
        modifier,
        key,
        threshold,
        enabled = enabled,
        background = {
            Box(
                Modifier
                    .fillMaxSize()
                    .background(color)
            ) {
                // The icon sits at the end edge, the part that the leftward drag uncovers. Because
                // the clickable is applied before padding, taps on the padded area count too.
                Image(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxHeight()
                        .align(Alignment.CenterEnd)
                        .EnabledClickable(
                            enabled,
                            onClick = onDismissed
                        )
                        .padding(iconPadding),
                    contentScale = ContentScale.Inside,
                )
            }
        },
        content = {
            content()
        }
    )
}

/**
 * With FractionalThreshold(0.3f) and an open anchor at -200 px, letting go past -60 px settles the
 * row open; letting go before that settles it closed.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun <T : Any> rememberState(
    key: String,
    enabled: Boolean,
    initialValue: T,
    animationSpec: AnimationSpec<Float> = SwipeableDefaults.AnimationSpec,
    confirmStateChange: (T) -> Boolean = { true } // confirm all swipes
): SwipeableState<T> = remember(key, enabled) { // new state per item and enabled-state
    SwipeableState(initialValue, animationSpec, confirmStateChange)
}

/**
 * Clickable without indication; clicks are ignored while [enabled] is false.
 */
private fun Modifier.EnabledClickable(
    enabled: Boolean, onClick: () -> Unit,
): Modifier = composed {
    // The interaction source is remembered so it lasts across recompositions. Since enabled is
    // checked inside onClick, the icon still takes taps while disabled but does nothing with them.
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onClick = { if (enabled) onClick() }
    )
}
