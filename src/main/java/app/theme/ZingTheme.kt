/*
 * Installs the app theme: it builds three typography sets, provides them and the shapes local,
 * then wraps content in a MaterialTheme whose colors come from the theme palette.
 */
package app.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.text.font.FontFamily

@Composable
fun ZingTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    // Each set is remembered so it is built only once; the first two use the default font family,
    // and only the compact one uses ZingFontFamily.
    val zingTypography = remember { createZingTypography(FontFamily.Default) }
    val zingTypographyDp = remember { createZingTypography(FontFamily.Default) }
    val zingTypographyCompact = remember { createZingTypography(ZingFontFamily) }
    CompositionLocalProvider(
        LocalZingTypography provides zingTypography,
        LocalZingTypographyDp provides zingTypographyDp,
        LocalZingTypographyCompact provides zingTypographyCompact,
        LocalZingShapes provides ColorPalette,
    ) {
        // Starts from the enclosing MaterialTheme colors and replaces only primary, background and
        // onPrimary.
        val materialColors =
            MaterialTheme.colors.copy(
                primary = ThemeAccessor.colors.paletteLowerA1,
                background = ThemeAccessor.colors.paletteUpperZ0,
                onPrimary = ThemeAccessor.colors.paletteUpperZ0,
            )
        MaterialTheme(
            colors = materialColors,
            shapes = ShapeDefaults.shapes,
            content = content,
        )
    }
}
