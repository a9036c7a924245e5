/*
 * Holds the thirteen text styles the theme is built from, and exposes many role names as getters
 * over those styles. Callers pick a role, while only the thirteen stored styles vary between
 * instances. Instances come from createZingTypography, from the sp-to-dp converter or from
 * default(). They reach screens through composition locals.
 */
package app.theme

import androidx.compose.ui.text.TextStyle

/**
 * Only the thirteen constructor properties take part in equals, hashCode and copy. A copy that
 * replaces semiboldBody therefore also changes button, bodyBold, itemTitle and every other getter
 * that returns it.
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
    // Role names that screens read, each one of the styles above, so a ProvideFontSizeInDp copy
    // carries through to them.
    val headlineLarge: TextStyle get() = semiboldH1
    /**
     * headlineMedium, headline and heading all return semiboldH2, which createZingTypography makes
     * 32sp SemiBold on a 40sp line. Pointing one of these getters at another style leaves the
     * other two unchanged.
     */
    val headlineMedium: TextStyle get() = semiboldH2
    val headline: TextStyle get() = semiboldH2
    val heading: TextStyle get() = semiboldH2
    val headlineSmall: TextStyle get() = semiboldH3
    val title: TextStyle get() = semiboldH3
    val titleLarge: TextStyle get() = semiboldH3
    val display: TextStyle get() = displayH1
    val titleMedium: TextStyle get() = semiboldMessage
    val sectionTitle: TextStyle get() = semiboldMessage
    val toolbarTitle: TextStyle get() = semiboldMessage
    val appBarTitle: TextStyle get() = semiboldMessage
    val exerciseTitle: TextStyle get() = semiboldMessage
    val h4: TextStyle get() = semiboldMessage
    val titleSmall: TextStyle get() = semiboldBody
    val subsectionTitle: TextStyle get() = semiboldBody
    val labelLarge: TextStyle get() = semiboldBody
    val button: TextStyle get() = semiboldBody
    val action: TextStyle get() = semiboldBody
    val bodyStrong: TextStyle get() = semiboldBody
    val bodyEmphasis: TextStyle get() = semiboldBody
    val bodySemiBold: TextStyle get() = semiboldBody
    /**
     * bodyBold returns semiboldBody, so it renders at SemiBold weight, not FontWeight.Bold.
     */
    val bodyBold: TextStyle get() = semiboldBody
    val emphasis: TextStyle get() = semiboldBody
    val itemLabel: TextStyle get() = semiboldBody
    val valueLabel: TextStyle get() = semiboldBody
    val itemTitle: TextStyle get() = semiboldBody
    val label: TextStyle get() = semiboldCaption
    val labelMedium: TextStyle get() = semiboldCaption
    /**
     * The styles over semiboldGroupTitle are 12sp, the same size as label and labelMedium, but
     * have a 16sp line height instead of 18sp.
     */
    val labelSmall: TextStyle get() = semiboldGroupTitle
    val badgeLabel: TextStyle get() = semiboldGroupTitle
    val sectionHeader: TextStyle get() = semiboldGroupTitle
    val overline: TextStyle get() = semiboldGroupTitle
    val subtitle: TextStyle get() = regularMessage
    val bodyLarge: TextStyle get() = regularMessage
    val body: TextStyle get() = regularBody
    val bodyMedium: TextStyle get() = regularBody
    val paragraph: TextStyle get() = regularBody
    val listItem: TextStyle get() = regularBody
    val input: TextStyle get() = regularBody
    val bodySmall: TextStyle get() = regularCaption
    val caption: TextStyle get() = regularCaption
    val footnote: TextStyle get() = regularCaption
    val itemSubtitle: TextStyle get() = regularCaption
    val captionSmall: TextStyle get() = regularGroupTitle

    companion object {
        /**
         * Every slot gets TextStyle.Default, which sets no size, weight, color or family of its
         * own. This instance is what the composition locals return when nothing provides a value.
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
