/*
 * Wraps Material buttons into two themed variants that never rise or cast a shadow: a filled
 * button with an optional loading spinner and an outlined button. Each one picks between a
 * remembered ripple-capable interaction source and a NoRippleInteractionSource from rippleEnabled,
 * sets every elevation state to zero, then forwards its parameters to the Material button. In
 * both, the default content draws the text in the colors' content color for the current enabled
 * state.
 */
package app.theme

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material3.LocalContentColor as M3LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import compose.utils.NoRippleInteractionSource

/**
 * Filled button that stays flat and has no border. The default content draws text in the colors'
 * content color for the current enabled state, so text is unused when content is passed. While
 * isLoading, a progress indicator in that color stands in for the content.
 */
@Composable
fun ZingButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
    enabled: Boolean = true,
    rippleEnabled: Boolean = true,
    shape: Shape = ShapeDefaults.shapes.small,
    colors: ButtonColors = ButtonColorDefaults.darkButtonColors,
    contentPadding: PaddingValues = PaddingValues(16.dp),
    isLoading: Boolean = false,
    content: @Composable RowScope.() -> Unit = {
        Text(
            text = text,
            color = colors.contentColor(enabled).value,
            style = ThemeAccessor.typography.semiboldBody,
        )
    },
) {
    // Each branch keeps its own remembered instance, so flipping rippleEnabled between
    // compositions swaps in a new source rather than reusing the old one.
    val interactionSource = if (rippleEnabled) {
        remember { MutableInteractionSource() }
    } else {
        remember { NoRippleInteractionSource() }
    }
    // Every state is set to zero, so pressing, hovering or focusing never raises a shadow and the
    // button stays flat.
    val elevation = ButtonDefaults.elevation(
        defaultElevation = 0.dp,
        pressedElevation = 0.dp,
        disabledElevation = 0.dp,
        hoveredElevation = 0.dp,
        focusedElevation = 0.dp,
    )
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        interactionSource = interactionSource,
        elevation = elevation,
        shape = shape,
        border = null,
        colors = colors,
        contentPadding = contentPadding,
        content = if (isLoading) {
            {
                // Only the spinner is drawn while loading; enabled and onClick pass through
                // unchanged, so the button still reacts to clicks. Its colour follows enabled, so
                // when enabled is false it takes the disabled content colour.
                CircularProgressIndicator(
                    modifier = Modifier.size(22.dp),
                    color = colors.contentColor(enabled).value,
                    strokeWidth = 2.dp,
                )
            }
        } else {
            // Material's Button hands its content colour to its own LocalContentColor only; a
            // material3 Icon inside reads material3's, so it gets the same colour here.
            { CompositionLocalProvider(M3LocalContentColor provides colors.contentColor(enabled).value) { content() } }
        },
    )
}

/**
 * Outlined variant with the same flat elevation and ripple choice as ZingButton. It differs in
 * having no loading state, no border unless one is passed, Material's default content padding, and
 * content forwarded as is without the material3 LocalContentColor bridge.
 */
@Composable
fun ZingOutlineButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
    enabled: Boolean = true,
    rippleEnabled: Boolean = true,
    shape: Shape = ShapeDefaults.shapes.small,
    border: BorderStroke? = null,
    colors: ButtonColors = ButtonColorDefaults.darkButtonColors,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    content: @Composable RowScope.() -> Unit = {
        Text(
            text = text,
            color = colors.contentColor(enabled).value,
            style = ThemeAccessor.typography.semiboldBody,
        )
    },
) {
    val interactionSource = if (rippleEnabled) {
        remember { MutableInteractionSource() }
    } else {
        remember { NoRippleInteractionSource() }
    }
    val elevation = ButtonDefaults.elevation(
        defaultElevation = 0.dp,
        pressedElevation = 0.dp,
        disabledElevation = 0.dp,
        hoveredElevation = 0.dp,
        focusedElevation = 0.dp,
    )
    // The outline comes only from border; with the null default nothing is stroked.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        interactionSource = interactionSource,
        elevation = elevation,
        shape = shape,
        border = border,
        colors = colors,
        contentPadding = contentPadding,
        content = content,
    )
}
