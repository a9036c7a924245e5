/*
 * Draws caller content in a Box and, once the report is ready, lays one full-width button over its
 * bottom edge. With an error the button reads "Try Again" in primary colors and calls
 * onTryAgainClick. Without one it reads "Get My Report" in secondary colors and calls
 * onGetReportClick. While isReportReady is false no button is drawn, whatever hasError is.
 */
package body.scan.report

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.scaffold.overlayBackground
import app.theme.ZingButton as ActionButton
import app.theme.ButtonColorDefaults
import app.theme.ThemeAccessor

@Composable
internal fun QuadeVioReportButtonsOverlay(
    modifier: Modifier = Modifier,
    hasError: Boolean = false,
    isReportReady: Boolean = false,
    onSaveResultsClick: () -> Unit,
    onTryAgainClick: () -> Unit,
    onGetReportClick: () -> Unit,
    content: @Composable BoxScope.() -> Unit
) {
    val fontOnPrimary = ThemeAccessor.colors.onPrimary
    // The same 54.dp goes to overlayBackground and to the button's height.
    val buttonHeight = remember { 54.dp }
    val buttonColorsPrimary = ButtonColorDefaults.primary
    Box(modifier) {
        // Content is composed first, so a button composed after it sits above it in the Box.
        content()
        when {
            // This branch is tested before the plain isReportReady one, so an error wins.
            // hasError=true, isReportReady=true gives Try Again, while hasError=true,
            // isReportReady=false matches no branch and draws nothing.
            hasError && isReportReady -> {
                // The 40.dp bottom padding is applied before navigationBarsPadding, so the button
                // sits 40.dp above the navigation bar inset.
                ActionButton(
                    modifier = Modifier.overlayBackground(fontOnPrimary, buttonHeight)
                        .padding(horizontal = 24.dp)
                        .padding(bottom = 40.dp)
                        .align(Alignment.BottomCenter)
                        .navigationBarsPadding()
                        .fillMaxWidth()
                        .height(buttonHeight),
                    text = "Try Again",
                    onClick = onTryAgainClick,
                    enabled = true,
                    colors = buttonColorsPrimary,
                    contentPadding = PaddingValues(vertical = 16.dp)
                )
            }
            isReportReady -> {
                ActionButton(
                    modifier = Modifier.overlayBackground(ThemeAccessor.colors.onPrimary, buttonHeight)
                        .padding(horizontal = 24.dp)
                        .padding(bottom = 40.dp)
                        .align(Alignment.BottomCenter)
                        .navigationBarsPadding()
                        .fillMaxWidth()
                        .height(buttonHeight),
                    text = "Get My Report",
                    onClick = onGetReportClick,
                    enabled = true,
                    colors = ButtonColorDefaults.secondary,
                    contentPadding = PaddingValues(vertical = 16.dp)
                )
            }
        }
    }
}
