/*
 * Clears an element's focus when the on-screen keyboard hides, but only if the keyboard was seen
 * visible during the current focus. A focus listener records whether the element is focused and
 * resets the keyboard flag on each focus gain. While focused, an effect keyed on keyboard
 * visibility sets that flag or clears focus.
 */
package compose.utils

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager

private inline fun readFocusState(isFocusing: MutableState<Boolean>) = isFocusing.value

private inline fun writeFocusState(
    isFocusing: MutableState<Boolean>,
    focusState: Boolean
) {
    isFocusing.value = focusState
}

private inline fun readKeyboardVisibilityState(isKeyboardVisibilityFocusing: MutableState<Boolean>) =
    isKeyboardVisibilityFocusing.value

private inline fun writeKeyboardVisibilityState(
    isKeyboardVisibilityFocusing: MutableState<Boolean>,
    focusState: Boolean
) {
    isKeyboardVisibilityFocusing.value = focusState
}

/**
 * Clears focus when the keyboard is dismissed while this element is focused.
 * Focus is only cleared if the keyboard became visible after the element gained focus.
 */
@OptIn(ExperimentalLayoutApi::class)
fun Modifier.clearFocusOnKeyboardDismiss(): Modifier = composed {
    // Read during composition, so a focus change recomposes and adds or drops the keyboard watcher
    // below.
    val isFocusing = remember { mutableStateOf(false) }
    // Set once the keyboard is seen visible during the current focus.
    val isKeyboardVisibilityFocusing = remember { mutableStateOf(false) }

    if (readFocusState(isFocusing)) {
        val isKeyboardVisible = WindowInsets.isImeVisible
        val focusManager = LocalFocusManager.current
        // Restarts on each show or hide: focus, keyboard shows (flag true), keyboard hides, focus
        // cleared.
        LaunchedEffect(isKeyboardVisible) {
            if (isKeyboardVisible) {
                writeKeyboardVisibilityState(isKeyboardVisibilityFocusing, true)
            } else if (readKeyboardVisibilityState(isKeyboardVisibilityFocusing)) {
                focusManager.clearFocus()
            }
        }
    }
    onFocusChanged {
        // Callbacks that report an unchanged focus value are ignored.
        if (readFocusState(isFocusing) != it.isFocused) {
            writeFocusState(isFocusing, it.isFocused)
            if (readFocusState(isFocusing)) {
                writeKeyboardVisibilityState(
                    isKeyboardVisibilityFocusing,
                    focusState = false
                )
            }
        }
    }
}
