/*
 * Turns the shared AppTextField into a password input whose text is masked until the user taps the
 * trailing icon. Tapping the icon flips a remembered visibility flag. The caller owns the text
 * value and receives every edit through onValueChange, but the masked or shown mode lives only
 * inside this composable. On each recomposition the same flag picks both the visual transformation
 * and the icon, so the two can never disagree.
 */
package ui.scaffold

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.resources.DrawableIds

@Composable
fun PasswordTextField(
    modifier: Modifier = Modifier.fillMaxWidth(),
    value: String,
    label: String = "",
    onValueChange: (String) -> Unit,
) {
    // The flag starts false, so text is masked on first display. Remember keeps the flag across
    // recompositions but not after the field leaves composition, so the field is masked again when
    // it comes back.
    val isVisible = remember { mutableStateOf(false) }
    ui.scaffold.AppTextField(
        modifier = modifier,
        value = value,
        label = label,
        visualTransformation = if (isVisible.value) {
            // With no transformation, the stored value is drawn exactly as typed.
            VisualTransformation.None
        } else {
            // Each character is drawn as a mask glyph. The underlying value passed to
            // onValueChange stays the real text.
            PasswordVisualTransformation()
        },
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Password,
        ),
        trailingIcon = {
            Image(
                painter = if (isVisible.value) {
                    // The visible state shows this drawable and the hidden state shows the one
                    // below, keyed off the same flag as the transformation.
                    painterResource(id = DrawableIds.drawableId24)
                } else {
                    painterResource(id = DrawableIds.drawableId29)
                },
                modifier = Modifier
                    .padding(end = 24.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                    ) {
                        // Writing the state triggers recomposition, which swaps the transformation
                        // and the icon together. The icon's own interaction source with a null
                        // indication means the tap shows no ripple.
                        isVisible.value = !isVisible.value
                    },
                contentDescription = null,
            )
        },
        onValueChange = onValueChange,
    )
}
