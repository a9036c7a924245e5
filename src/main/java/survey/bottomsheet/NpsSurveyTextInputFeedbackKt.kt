/*
 * Collects a free-text answer under a caller-supplied header. The typed text is kept locally and
 * also streamed to the caller on every edit. The keyboard's Send action hides the soft keyboard
 * and then signals completion. Submission happens only through that Send action, since nothing
 * else here calls onFinish.
 */
package survey.bottomsheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.ThemeAccessor

@Composable
fun NpsSurveyTextInputFeedback(
    modifier: Modifier = Modifier,
    header: String,
    onInput: (answer: String) -> Unit,
    onFinish: () -> Unit,
) {

    // The text starts empty and is remembered without keys. A change of header while this
    // composable stays in place therefore keeps the text already typed.
    var textValue by remember { mutableStateOf("") }

    // The controller can be null when no soft keyboard controller is available. In that case the
    // hide call is skipped, but onFinish still runs.
    val keyboardController = LocalSoftwareKeyboardController.current

    Column(
        modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = header,
            textAlign = TextAlign.Center,
            style = ThemeAccessor.typography.titleMedium,
        )
        Spacer(Modifier.height(40.dp))
        // onInput gets every intermediate value, including the empty string after a full delete,
        // so the caller always holds the latest text. The field is at least 160.dp tall and can
        // grow past that. Copying the default colors keeps every color that is not overridden
        // here.
        TextField(
            value = textValue,
            onValueChange = {
                textValue = it
                onInput(it)
            },
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 160.dp),
            keyboardOptions = KeyboardOptions(
                imeAction = ImeAction.Send,
            ),
            keyboardActions = KeyboardActions(
                onSend = {
                    keyboardController?.hide()
                    onFinish()
                },
            ),
            shape = RoundedCornerShape(24.dp),
            colors = TextFieldDefaults.colors().copy(
                focusedContainerColor = ThemeAccessor.colors.inputBackground,
                unfocusedContainerColor = ThemeAccessor.colors.inputBackground,
                disabledContainerColor = ThemeAccessor.colors.inputBackground,
                focusedIndicatorColor = ThemeAccessor.colors.inputIndicator,
                unfocusedIndicatorColor = ThemeAccessor.colors.inputIndicator,
            ),
        )
    }
}
