package app.theme;

import t0.k_2;
import t0.n_2;

/**
 * Each getter casts what $composer.R returns for its ThemeLocals key, so a local of another type
 * fails with ClassCastException.
 */
public final class ThemeAccessor {
    public static final int $stable = 0;
    public static final ThemeAccessor INSTANCE = new ThemeAccessor();

    private ThemeAccessor() {
    }

    public final AppTypography getTypography(k_2 $composer, int $changed) {
        // n_2.U and n_2.T run only under n_2.I() and must stay paired. Each method uses its own
        // key.
        if (n_2.I()) {
            n_2.U(834323192, $changed, -1, "coach.zing.core.compose.theme.ZingTheme.<get-Typography> (ZingTheme.kt:49)");
        }

        AppTypography typography = (AppTypography)$composer.R(ThemeLocals.getLocalTypography());
        if (n_2.I()) {
            n_2.T();
        }

        return typography;
    }

    public final AppTypography getTypographyMonospace(k_2 $composer, int $changed) {
        if (n_2.I()) {
            n_2.U(-1105158358, $changed, -1, "coach.zing.core.compose.theme.ZingTheme.<get-TypographyMonospace> (ZingTheme.kt:53)");
        }

        AppTypography typography = (AppTypography)$composer.R(ThemeLocals.getLocalTypographyMonospace());
        if (n_2.I()) {
            n_2.T();
        }

        return typography;
    }

    public final AppTypography getTypographyOutfit(k_2 $composer, int $changed) {
        if (n_2.I()) {
            n_2.U(489731390, $changed, -1, "coach.zing.core.compose.theme.ZingTheme.<get-TypographyOutfit> (ZingTheme.kt:58)");
        }

        AppTypography typography = (AppTypography)$composer.R(ThemeLocals.getLocalTypographyOutfit());
        if (n_2.I()) {
            n_2.T();
        }

        return typography;
    }

    /**
     * ButtonColorDefaults calls this four times per colour set, always with 6 as $changed.
     */
    public final ColorPalette getColors(k_2 $composer, int $changed) {
        if (n_2.I()) {
            n_2.U(-1795187431, $changed, -1, "coach.zing.core.compose.theme.ZingTheme.<get-Colors> (ZingTheme.kt:63)");
        }

        ColorPalette colors = (ColorPalette)$composer.R(ThemeLocals.getLocalColors());
        if (n_2.I()) {
            n_2.T();
        }

        return colors;
    }
}
