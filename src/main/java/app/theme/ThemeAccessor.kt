package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/**
 * Each getter reads its own composition local, so it answers whatever the nearest provider set
 * (ZingTheme, or ProvideFontSizeInDp for the first two typographies).
 */
object ThemeAccessor {

    val typography: ZingTypography
        @Composable
        @ReadOnlyComposable
        get() = LocalZingTypography.current

    val typographyMonospace: ZingTypography
        @Composable
        @ReadOnlyComposable
        get() = LocalZingTypographyDp.current

    val typographyOutfit: ZingTypography
        @Composable
        @ReadOnlyComposable
        get() = LocalZingTypographyCompact.current

    /**
     * ButtonColorDefaults reads this four times per colour set.
     */
    val colors: ColorPalette
        @Composable
        @ReadOnlyComposable
        get() = LocalZingShapes.current
}
