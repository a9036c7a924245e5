package ui.scaffold

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Ends scrolling content that runs under the screen's bottom overlay with room for the system
 * navigation bar, so the last item can scroll clear of it.
 */
@Composable
fun ReportOverlayEffect() {
    Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
}
