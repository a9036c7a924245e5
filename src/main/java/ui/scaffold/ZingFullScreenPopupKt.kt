/*
 * Shows content in a full-screen popup tied to the current view, composed as a child of the
 * caller's composition and disposed when this call leaves composition.
 */
package ui.scaffold

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalView

@Composable
fun ZingFullScreenPopup(content: @Composable () -> Unit) {
    val view = LocalView.current
    val parent = rememberCompositionContext()
    // The popup is created once, so reading this updated state makes it render the newest content
    // lambda.
    val currentContent by rememberUpdatedState(content)
    // Saved state keeps the same id when the activity is recreated.
    val uuid = rememberSaveable { RandomUuidSupplier() }
    val popup = remember {
        FullScreenLayout(view, uuid).apply {
            setParentContent(parent) {
                currentContent()
            }
        }
    }

    DisposableEffect(popup) {
        popup.show()
        PopupDisposable(popup)
    }
}
