/*
 * Declares a composable debug screen that takes a modifier and a close callback.
 */
package debug

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun DebugScreen(
    modifier: Modifier = Modifier,
    onClose: () -> Unit,
) {

}
