/*
 * Draws two bottom overlays with 32dp rounded top corners: caller content sits on top and a row of
 * optional action buttons sits below it. Both overlays build the same container, which is a theme
 * surface background with the navigation-bar inset plus 24dp of padding, and a click handler that
 * shows no indication. The first overlay fits two button labels with AutoScaleTextPlain. It holds
 * drawing until each label it shows has reported ready, then gives both labels the smaller fitted
 * style. The second overlay pairs an optional fixed-size icon button with an optional text button
 * whose label scales on its own.
 */
package workout.overlay

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ui.scaffold.AutoScaleTextPlain
import app.theme.ZingButton as AppButton
import app.theme.ButtonColorDefaults
import app.theme.ThemeAccessor

/**
 * A button is left out when its text is null, and if both texts are null only the content is
 * shown. Each button that is shown gets weight 1f, so two buttons split the row width evenly.
 */
@Composable
fun WorkoutBottomOverlay(
    modifier: Modifier = Modifier,
    primaryText: String? = null,
    secondaryText: String? = null,
    primaryButtonModifier: Modifier = Modifier,
    secondaryButtonModifier: Modifier = Modifier,
    onPrimaryClick: () -> Unit = {},
    onSecondaryClick: () -> Unit = {},
    content: @Composable ColumnScope.() -> Unit,
) {
    val c = ThemeAccessor.colors
    // The clip comes before the background so the surface colour follows the rounded corners. The
    // 24dp padding comes after the navigation-bar inset, so it adds to the inset rather than
    // replacing it.
    Column(
        modifier = modifier
            .clip(
                RoundedCornerShape(
                    topStart = 32.dp,
                    topEnd = 32.dp,
                ),
            )
            .background(c.surface)
            .fillMaxWidth()
            .navigationBarsPadding()
            .padding(24.dp)
            .composed {
                // No-op click handler without indication, so taps on the overlay are consumed
                val mutableInteractionSource = remember { MutableInteractionSource() }
                clickable(
                    interactionSource = mutableInteractionSource,
                    indication = null,
                    onClick = {},
                )
            },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The content runs before the Row, so it always sits above the buttons and is centred by
        // the column's horizontal alignment.
        content()
        Row(modifier = Modifier.fillMaxWidth()) {
            val buttonStyle = ThemeAccessor.typography.button
            // Both fitted styles start from the theme's button style. Each label then reports its
            // own fitted style through onScaleTextStyle.
            val secondaryStyle = remember { mutableStateOf(buttonStyle) }
            // A ready flag starts true when its text is null, so a missing button never blocks
            // bothReady. For example, with primaryText "Start" and secondaryText null, bothReady
            // waits only on the primary label.
            val secondaryReady = remember { mutableStateOf(secondaryText == null) }
            val primaryStyle = remember { mutableStateOf(buttonStyle) }
            val primaryReady = remember { mutableStateOf(primaryText == null) }
            val bothReady = remember {
                derivedStateOf { secondaryReady.value && primaryReady.value }
            }
            // Both labels use the smaller of the two fitted text styles
            val sharedStyle = remember {
                derivedStateOf {
                    // Picks the smaller font size so both labels match. For example, primary 14sp
                    // and secondary 12sp gives 12 > 14, which is false, so the secondary 12sp
                    // style is used. When the sizes are equal, the secondary style is returned.
                    if (secondaryStyle.value.fontSize > primaryStyle.value.fontSize) primaryStyle.value else secondaryStyle.value
                }
            }
            if (primaryText != null) {
                // Each label draws only once bothReady is true. It is fed sharedStyle rather than
                // its own style, so a shrink on one side also shrinks the other label.
                AppButton(
                    modifier = primaryButtonModifier.weight(1f),
                    text = primaryText,
                    onClick = onPrimaryClick,
                    colors = ButtonColorDefaults.darkButtonColors,
                    content = {
                        AutoScaleTextPlain(
                            text = primaryText,
                            color = ButtonColorDefaults.darkButtonColors.contentColor(true).value,
                            maxLines = 1,
                            readyToDraw = bothReady.value,
                            scaledTextStyle = sharedStyle.value,
                            onReadyToDraw = { primaryReady.value = it },
                            onScaleTextStyle = { primaryStyle.value = it },
                        )
                    },
                )
            }
            // The 8dp gap is added only when both buttons are present.
            if (primaryText != null && secondaryText != null) {
                Spacer(modifier = Modifier.width(8.dp))
            }
            if (secondaryText != null) {
                AppButton(
                    modifier = secondaryButtonModifier.weight(1f),
                    text = secondaryText,
                    onClick = onSecondaryClick,
                    content = {
                        AutoScaleTextPlain(
                            text = secondaryText,
                            color = ButtonColorDefaults.secondaryButtonColors.contentColor(true).value,
                            maxLines = 1,
                            readyToDraw = bothReady.value,
                            scaledTextStyle = sharedStyle.value,
                            onReadyToDraw = { secondaryReady.value = it },
                            onScaleTextStyle = { secondaryStyle.value = it },
                        )
                    },
                )
            }
        }
    }
}

/**
 * Here icon is a drawable resource id, passed to painterResource. This overlay reuses the same
 * container as WorkoutBottomOverlay, but its two buttons are sized differently.
 */
@Composable
fun WorkoutBottomOverlayWithIcon(
    modifier: Modifier = Modifier,
    icon: Int? = null,
    text: String? = null,
    primaryButtonModifier: Modifier = Modifier,
    secondaryButtonModifier: Modifier = Modifier,
    onPrimaryClick: () -> Unit = {},
    onSecondaryClick: () -> Unit = {},
    content: @Composable ColumnScope.() -> Unit,
) {
    val c = ThemeAccessor.colors
    Column(
        modifier = modifier
            .clip(
                RoundedCornerShape(
                    topStart = 32.dp,
                    topEnd = 32.dp,
                ),
            )
            .background(c.surface)
            .fillMaxWidth()
            .navigationBarsPadding()
            .padding(24.dp)
            .composed {
                // No-op click handler without indication, so taps on the overlay are consumed
                val mutableInteractionSource = remember { MutableInteractionSource() }
                clickable(
                    interactionSource = mutableInteractionSource,
                    indication = null,
                    onClick = {},
                )
            },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        content()
        Row(modifier = Modifier.fillMaxWidth()) {
            if (icon != null) {
                // The icon button is a fixed 54dp square with no weight, so a text button with
                // weight 1f takes the rest of the row. The button text is empty and the icon has
                // no content description.
                AppButton(
                    modifier = primaryButtonModifier.size(54.dp),
                    text = "",
                    onClick = onPrimaryClick,
                    colors = ButtonColorDefaults.darkButtonColors,
                    content = {
                        Icon(
                            painter = painterResource(icon),
                            contentDescription = null,
                        )
                    },
                )
            }
            if (icon != null && text != null) {
                Spacer(modifier = Modifier.width(8.dp))
            }
            if (text != null) {
                val buttonStyle = ThemeAccessor.typography.button
                // These states are remembered inside the text branch. If text turns null and then
                // back to a value, the fitted style and ready flag start over from the theme
                // style.
                val styleState = remember { mutableStateOf(buttonStyle) }
                // Unlike the first overlay, the ready flag starts false and depends only on this
                // one label. No other label has to fit before it draws.
                val readyState = remember { mutableStateOf(false) }
                AppButton(
                    modifier = secondaryButtonModifier.weight(1f),
                    text = text,
                    onClick = onSecondaryClick,
                    content = {
                        AutoScaleTextPlain(
                            text = text,
                            color = ButtonColorDefaults.secondaryButtonColors.contentColor(true).value,
                            maxLines = 1,
                            readyToDraw = readyState.value,
                            scaledTextStyle = styleState.value,
                            onReadyToDraw = { readyState.value = it },
                            onScaleTextStyle = { styleState.value = it },
                        )
                    },
                )
            }
        }
    }
}
