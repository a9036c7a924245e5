/*
 * Builds the app's typography and hands it to composables through static composition locals.
 * createZingTypography derives every style from one black base in a given family.
 * ProvideFontSizeInDp takes the theme's typography and its monospace typography, rewrites their
 * sizes so they stop following the system font scale, and provides the results to its content. A
 * read of these locals with no provider above it gets the unsized default().
 */
package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.resources.ViewIds

/**
 * This is a static local, so replacing the provided value recomposes the whole subtree under the
 * provider, not only the composables that read it.
 */
internal val LocalZingTypography = staticCompositionLocalOf<ZingTypography> {
    ZingTypography.default()
}

/**
 * ProvideFontSizeInDp fills this local with the converted monospace typography.
 */
internal val LocalZingTypographyDp = staticCompositionLocalOf<ZingTypography> {
    ZingTypography.default()
}

/**
 * No provider in this file sets this local, so inside ProvideFontSizeInDp it keeps what an outer
 * provider gives, or default().
 */
internal val LocalZingTypographyCompact = staticCompositionLocalOf<ZingTypography> {
    ZingTypography.default()
}

/**
 * Typed as ColorPalette, and its default is the ColorPalette object itself.
 */
internal val LocalZingShapes = staticCompositionLocalOf<ColorPalette> {
    ColorPalette
}

/**
 * Two faces keyed by weight, so a style whose fontWeight is SemiBold or Normal selects the
 * matching resource.
 */
val ZingFontFamily = FontFamily(
    Font(ViewIds.viewId2, weight = FontWeight.SemiBold),
    Font(ViewIds.viewId1, weight = FontWeight.Normal)
)

@Composable
fun ProvideFontSizeInDp(
    content: @Composable () -> Unit
) {
    // Both conversions run on each recomposition and read the current density, so a change in font
    // scale produces new styles.
    val typography = convertTypographyFromSpToDp(
        typography = ThemeAccessor.typography
    )
    val typographyDp = convertTypographyFromSpToDp(
        typography = ThemeAccessor.typographyMonospace
    )
    // Only reads made inside this block see the converted styles; composables outside it keep the
    // outer values.
    CompositionLocalProvider(
        LocalZingTypography provides typography,
        LocalZingTypographyDp provides typographyDp
    ) {
        content.invoke()
    }
}

// Reinterprets the sp values as dp, so the text ignores the user's font scale.
@Composable
private fun TextStyle.convertTextStyleFontSizeToDp(): TextStyle {
    // At fontScale 1.5, a 16sp size becomes 16.dp.toSp(), about 10.67sp, which scales back up to
    // 16dp on screen. At fontScale 1.0 the value comes out unchanged. lineHeight goes through the
    // same step, so line spacing stays in proportion to the text.
    return copy(
        fontSize = with(LocalDensity.current) { fontSize.value.dp.toSp() },
        lineHeight = with(LocalDensity.current) { lineHeight.value.dp.toSp() }
    )
}

/**
 * Must be called during composition, because each conversion reads LocalDensity. The arguments are
 * positional and every parameter is a TextStyle, so they must follow the constructor order
 * exactly. A swapped pair would still compile and silently give a role the wrong size.
 */
@Composable
private fun convertTypographyFromSpToDp(
    typography: ZingTypography
): ZingTypography {
    return ZingTypography(
        typography.displayH0.convertTextStyleFontSizeToDp(),
        typography.displayH1.convertTextStyleFontSizeToDp(),

        typography.semiboldH1.convertTextStyleFontSizeToDp(),
        typography.semiboldH2.convertTextStyleFontSizeToDp(),
        typography.semiboldH3.convertTextStyleFontSizeToDp(),
        typography.semiboldMessage.convertTextStyleFontSizeToDp(),
        typography.semiboldBody.convertTextStyleFontSizeToDp(),
        typography.semiboldCaption.convertTextStyleFontSizeToDp(),
        typography.semiboldGroupTitle.convertTextStyleFontSizeToDp(),

        typography.regularMessage.convertTextStyleFontSizeToDp(),
        typography.regularBody.convertTextStyleFontSizeToDp(),
        typography.regularCaption.convertTextStyleFontSizeToDp(),
        typography.regularGroupTitle.convertTextStyleFontSizeToDp()
    )
}

/**
 * Every style shares the black color and the given family, varying only size, weight and line
 * height. Each Message, Body, Caption or GroupTitle pair differs only in weight. For example,
 * semiboldBody and regularBody are both 16sp on a 22sp line.
 */
internal fun createZingTypography(fontFamily: FontFamily): ZingTypography {
    val baseTextStyle = TextStyle(
        color = Color.Black,
        fontFamily = fontFamily
    )
    // Line height is larger than font size in every style, from 16sp over 12sp up to 96sp over
    // 80sp.
    return ZingTypography(
        displayH0 = baseTextStyle.copy(
            fontSize = 80.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 96.sp
        ),
        displayH1 = baseTextStyle.copy(
            fontSize = 60.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 76.sp
        ),
        semiboldH1 = baseTextStyle.copy(
            fontSize = 40.sp,
            fontWeight = FontWeight.SemiBold,
            lineHeight = 48.sp
        ),
        semiboldH2 = baseTextStyle.copy(
            fontSize = 32.sp,
            fontWeight = FontWeight.SemiBold,
            lineHeight = 40.sp
        ),
        semiboldH3 = baseTextStyle.copy(
            fontSize = 24.sp,
            fontWeight = FontWeight.SemiBold,
            lineHeight = 32.sp
        ),
        semiboldMessage = baseTextStyle.copy(
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
            lineHeight = 26.sp
        ),
        semiboldBody = baseTextStyle.copy(
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            lineHeight = 22.sp
        ),
        semiboldCaption = baseTextStyle.copy(
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold,
            lineHeight = 18.sp
        ),
        semiboldGroupTitle = baseTextStyle.copy(
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold,
            lineHeight = 16.sp
        ),
        regularMessage = baseTextStyle.copy(
            fontSize = 18.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 26.sp
        ),
        regularBody = baseTextStyle.copy(
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 22.sp
        ),
        regularCaption = baseTextStyle.copy(
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 18.sp
        ),
        regularGroupTitle = baseTextStyle.copy(
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 16.sp
        )
    )
}
