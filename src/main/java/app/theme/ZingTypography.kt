package app.theme

import androidx.compose.ui.text.TextStyle

/**
 * Holds the full set of text roles; the semibold and regular groups repeat the Message, Body,
 * Caption and GroupTitle roles so each can be picked by weight alone.
 */
data class ZingTypography(
    val displayH0: TextStyle,
    val displayH1: TextStyle,

    val semiboldH1: TextStyle,
    val semiboldH2: TextStyle,
    val semiboldH3: TextStyle,
    val semiboldMessage: TextStyle,
    val semiboldBody: TextStyle,
    val semiboldCaption: TextStyle,
    val semiboldGroupTitle: TextStyle,

    val regularMessage: TextStyle,
    val regularBody: TextStyle,
    val regularCaption: TextStyle,
    val regularGroupTitle: TextStyle
) {
    companion object {
        /**
         * Every role is TextStyle.Default, so text read outside any provider still renders, just
         * without app sizes or weights.
         */
        fun default(): ZingTypography {
            return ZingTypography(
                displayH0 = TextStyle.Default,
                displayH1 = TextStyle.Default,
                semiboldH1 = TextStyle.Default,
                semiboldH2 = TextStyle.Default,
                semiboldH3 = TextStyle.Default,
                semiboldMessage = TextStyle.Default,
                semiboldBody = TextStyle.Default,
                semiboldCaption = TextStyle.Default,
                semiboldGroupTitle = TextStyle.Default,
                regularMessage = TextStyle.Default,
                regularBody = TextStyle.Default,
                regularCaption = TextStyle.Default,
                regularGroupTitle = TextStyle.Default
            )
        }
    }
}
