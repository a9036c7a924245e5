package ui.modifier

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput

/**
 * Marks a full-screen overlay: it takes the taps that land on it, so the page underneath does not
 * get them while the overlay is shown.
 */
fun Modifier.overlay(): Modifier = this.pointerInput(Unit) { detectTapGestures { } }
