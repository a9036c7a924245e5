/*
 * Lets a DisposableEffect dispose its FullScreenLayout popup when the effect leaves composition.
 */
package ui.scaffold

import androidx.compose.runtime.DisposableEffectResult

internal class PopupDisposable(val popup: FullScreenLayout) : DisposableEffectResult {
    override fun dispose() {
        popup.dispose()
    }
}
