package app.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Sizes are computed once when the object is first read, and getters return the stored Dp.
 */
object Dimensions {
    // Each value matches the number in its name, and callers pick sizes by name.
    private val size0Dp: Dp = 0.dp
    private val size2Dp: Dp = 2.dp
    val size4Dp: Dp = 4.dp
    val size8Dp: Dp = 8.dp
    val size12Dp: Dp = 12.dp
    val size16Dp: Dp = 16.dp
    private val size20Dp: Dp = 20.dp
    val size24Dp: Dp = 24.dp
    val size32Dp: Dp = 32.dp
    val size40Dp: Dp = 40.dp
    private val size48Dp: Dp = 48.dp
    private val size72Dp: Dp = 72.dp

    // Spacing roles that screens read, each one of the sizes above.
    val spacingSmall: Dp = size8Dp
    val paddingSmall: Dp = size8Dp
    val paddingMedium: Dp = size16Dp
    val paddingLarge: Dp = size24Dp
    val horizontalPadding: Dp = size24Dp
    val screenPadding: Dp = size24Dp
    val bottomPadding: Dp = size24Dp
    val cornerRadius: Dp = size24Dp
    val sectionSpacing: Dp = size32Dp
}
