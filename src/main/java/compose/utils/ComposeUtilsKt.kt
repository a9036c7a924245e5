@file:JvmName("ComposeUtilsKt")
@file:OptIn(ExperimentalFoundationApi::class)

package compose.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Picture
import android.os.Build
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.drawscope.draw
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import kotlinx.coroutines.launch

/**
 * Brings the element's own bounds into view, moved down by [paddingPx]; a null holder passes a
 * null rect, which asks for the whole element.
 */
suspend fun BringIntoViewRequester.scrollRectIntoView(
    layoutCoordinatesHolder: LayoutCoordinates?,
    paddingPx: Float
) = scrollRectIntoViewInternal(layoutCoordinatesHolder, paddingPx)

private suspend fun BringIntoViewRequester.scrollRectIntoViewInternal(
    layoutCoordinatesHolder: LayoutCoordinates?,
    paddingPx: Float
) = bringIntoView(
    rect = layoutCoordinatesHolder?.size?.toSize()?.toRect()?.let {
        // Both edges move by the same amount, so the rect shifts down and keeps its height. For a
        // 100x40 size and padding 16, top goes 0 to 16 and bottom goes 40 to 56.
        val newTop = it.top + paddingPx
        val newBottom = it.bottom + paddingPx
        it.copy(top = newTop, bottom = newBottom)
    },
)

/**
 * Brings the modified element into view when it gains focus while the keyboard is visible.
 * Focus is taken from [interactionSource] when one is given, otherwise from a focus listener on the element.
 * [rectPaddingPx] is added to the top and bottom of the requested rect.
 */
fun Modifier.bringIntoViewOnFocus(
    interactionSource: InteractionSource? = null,
    rectPaddingPx: Float = 0f,
): Modifier = composed {
    // Updated by onGloballyPositioned below. It stays null until the first layout, so an earlier
    // request passes a null rect.
    val coordinates = remember { mutableStateOf<LayoutCoordinates?>(null) }
    val bringIntoViewRequester: BringIntoViewRequester = remember { BringIntoViewRequester() }

    // Listen to keyboard visibility
    val hasVisibleKeyboard = WindowInsets.ime.getBottom(LocalDensity.current) > 0

    // if an interaction source is passed in, see if it's focused
    val interactionSourceFocused = interactionSource?.collectIsFocusedAsState()?.value ?: false

    val onFocusChangedModifier: Modifier = when {
        // without an interactionSource being passed in, see if we can still collect onFocus at the compose side effect level
        interactionSource == null -> {
            val scope = rememberCoroutineScope()
            Modifier.onFocusChanged {
                if (it.isFocused && hasVisibleKeyboard) {
                    scope.launch {
                        bringIntoViewRequester.scrollRectIntoView(
                            layoutCoordinatesHolder = coordinates.value,
                            paddingPx = rectPaddingPx
                        )
                    }
                }
            }
        }

        // if all else fails, no-op
        else -> Modifier
    }

    // While focus and keyboard both hold, this effect runs once. When either ends, it leaves
    // composition, so the next focus with the keyboard shown scrolls again.
    if (interactionSourceFocused && hasVisibleKeyboard) {
        LaunchedEffect(Unit) {
            bringIntoViewRequester.scrollRectIntoView(
                layoutCoordinatesHolder = coordinates.value,
                paddingPx = rectPaddingPx
            )
        }
    }

    // Recording coordinates must come before bringIntoViewRequester so every request sees the
    // latest layout of this element.
    Modifier.onGloballyPositioned {
        coordinates.value = it
    }.bringIntoViewRequester(bringIntoViewRequester)
        .then(onFocusChangedModifier)
}

/**
 * Converts Dp to Pixels
 */
@Composable
fun Float.dpToPx(): Float {
    val density = LocalDensity.current
    return with(density) { this@dpToPx.dp.toPx() }
}

@Composable
fun Int.pxToDp(): Dp {
    val density = LocalDensity.current
    // For 48px at density 2 it returns 24.dp.
    return with(density) { this@pxToDp.toDp() }
}

/**
 * Widens the max width constraint by [extras] on each side.
 */
fun Modifier.fillWidthOfParent(extras: Float): Modifier =
    then(
        layout { measurable, constraints ->
            val newConstraints = constraints.copy(
                maxWidth = constraints.maxWidth + extras.dp.roundToPx() * 2,
            )
            val placeable = measurable.measure(newConstraints)
            layout(placeable.width, placeable.height) {
                // Placed at the start edge, so the extra width extends toward the end side rather
                // than being centred.
                placeable.placeRelative(0, 0)
            }
        }
    )

fun Context.findActivity(): Activity {
    var context = this
    // Unwraps ContextWrapper layers until an Activity is found. It throws if the chain ends at a
    // non-wrapper context.
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    throw IllegalStateException("Permissions should be called in the context of an Activity")
}

@Composable
fun getStatusBarHeight(): Float {
    // Returns dp units as a Float, not pixels.
    return WindowInsets.statusBars
        .asPaddingValues()
        .calculateTopPadding()
        .value
}

@Composable
fun getNavigationBarHeight(): Float {
    return WindowInsets.navigationBars
        .asPaddingValues()
        .calculateBottomPadding()
        .value
}

/**
 * Returns the screen size. Up to [Build.VERSION_CODES.UPSIDE_DOWN_CAKE] the status and navigation bar heights
 * are added to the configuration's height.
 */
@Composable
fun getScreenSize(): DpSize {
    val configuration = LocalConfiguration.current
    return DpSize(
        width = configuration.screenWidthDp.dp,
        height = configuration.screenHeightDp.dp + Build.VERSION.SDK_INT.let { sdkInt ->
            when {
                // SDK_INT is fixed for the process, so these composable calls are always or never
                // made and call order stays stable across recompositions. For 800dp with 24dp and
                // 48dp bars, the height is 872dp.
                sdkInt <= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> {
                    val statusBarHeight = getStatusBarHeight()
                    val navBarHeight = getNavigationBarHeight()
                    (statusBarHeight + navBarHeight).dp
                }
                else -> 0.dp
            }
        }
    )
}

/**
 * Records the content into a [Picture], hands it to [onPicture] and then draws the content as usual.
 */
fun Modifier.drawIntoPicture(onPicture: (picture: Picture) -> Unit): Modifier =
    drawWithCache {
        // One Picture per cache build; it is re-recorded on every draw, so [onPicture] gets the
        // same instance each time. Size is truncated, so 100.7 becomes 100.
        val picture = Picture()
        val width = size.width.toInt()
        val height = size.height.toInt()
        onDrawWithContent {
            val pictureCanvas =
                Canvas(
                    picture.beginRecording(width, height)
                )
            draw(
                density = this,
                layoutDirection = layoutDirection,
                canvas = pictureCanvas,
                size = size
            ) {
                this@onDrawWithContent.drawContent()
            }
            picture.endRecording()
            onPicture(picture)
            // Content is drawn twice, once into the picture and once on screen.
            drawContent()
        }
    }
