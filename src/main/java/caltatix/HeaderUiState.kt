/*
 * Header texts and caption background colour; strings default empty, colour transparent.
 */
package caltatix

import androidx.compose.ui.graphics.Color

data class HeaderUiState(
    val captionText: String = "",
    val captionBgColor: Color = Color.Transparent,
    val duration: String = "",
    val bodyType: String = "",
    val intensity: String = "",
    val goal: String = "",
)
