/*
 * Wraps Material 3's TextField in the app's look: a rounded translucent border, the theme's body
 * type for the text, label and hint, and the primary text colour for the text and cursor, with no
 * underline indicator. The caller's modifier, trailing icon, visual transformation and keyboard
 * options pass straight through; singleLine is always on.
 */
package ui.scaffold

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.theme.ThemeAccessor

/**
 * The app's one-line text field: the value stays with the caller, which must write each
 * onValueChange value back. An empty label or hint is left out.
 */
@Composable
fun AppTextField(
    modifier: Modifier = Modifier.fillMaxWidth(),
    value: String,
    label: String = "",
    hint: String = "",
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    trailingIcon: @Composable (() -> Unit)? = null,
    onValueChange: (String) -> Unit,
) {
    // The border is chained after the caller's modifier and wraps whatever size it sets. Passing
    // any modifier drops the fillMaxWidth default.
    TextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.border(2.dp, Color(0x29FFFFFF), RoundedCornerShape(16.dp)),
        label = if (label.isNotEmpty()) {
            { Text(text = label, style = ThemeAccessor.typography.body) }
        } else {
            // Null rather than an empty lambda tells TextField there is no label, so it lays out
            // as an unlabelled field.
            null
        },
        placeholder = if (hint.isNotEmpty()) {
            { Text(text = hint, color = ThemeAccessor.colors.textSecondary, style = ThemeAccessor.typography.body) }
        } else {
            // With a null placeholder an empty value shows no hint text.
            null
        },
        trailingIcon = trailingIcon,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        singleLine = true,
        textStyle = ThemeAccessor.typography.body,
        colors = TextFieldDefaults.colors(
            focusedTextColor = ThemeAccessor.colors.textPrimary,
            unfocusedTextColor = ThemeAccessor.colors.textPrimary,
            cursorColor = ThemeAccessor.colors.textPrimary,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
        ),
    )
}
