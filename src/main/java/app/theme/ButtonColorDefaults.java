package app.theme;

import t0.k_2;
import t0.n_2;

import m0.a_2;
import m0.b_2;

public final class ButtonColorDefaults {
    public static final int $stable = 0;
    public static final ButtonColorDefaults INSTANCE = new ButtonColorDefaults();

    private ButtonColorDefaults() {
    }

    /**
     * Each getter passes four colours to b_2.a.a and reads the palette from the composition every
     * time. The same key goes to $composer.e and n_2.U and differs per method, so copy both
     * together.
     */
    public final a_2 getLightButtonColors(k_2 $composer, int $changed) {
        $composer.e(-25722241);
        // n_2.U runs only when n_2.I() is true, and n_2.T closes it under the same check. Keep the
        // pair symmetric.
        if (n_2.I()) {
            n_2.U(-25722241, $changed, -1, "coach.zing.core.compose.theme.ZingDefaults.<get-LightButtonColors> (ZingColors.kt:138)");
        }

        a_2 colors = b_2.a.a((ThemeAccessor.INSTANCE.getColors($composer, 6)).getWhite(), (ThemeAccessor.INSTANCE.getColors($composer, 6)).getBlack(), (ThemeAccessor.INSTANCE.getColors($composer, 6)).getWhite(), (ThemeAccessor.INSTANCE.getColors($composer, 6)).getCoolGrey300(), $composer, b_2.l << 12, 0);
        if (n_2.I()) {
            n_2.T();
        }

        $composer.N();
        return colors;
    }

    public final a_2 getCoolGreyButtonColors(k_2 $composer, int $changed) {
        $composer.e(-1739928115);
        if (n_2.I()) {
            n_2.U(-1739928115, $changed, -1, "coach.zing.core.compose.theme.ZingDefaults.<get-CoolGreyButtonColors> (ZingColors.kt:147)");
        }

        a_2 colors = b_2.a.a((ThemeAccessor.INSTANCE.getColors($composer, 6)).getCoolGrey100(), (ThemeAccessor.INSTANCE.getColors($composer, 6)).getBlack(), (ThemeAccessor.INSTANCE.getColors($composer, 6)).getCoolGrey100(), (ThemeAccessor.INSTANCE.getColors($composer, 6)).getCoolGrey300(), $composer, b_2.l << 12, 0);
        if (n_2.I()) {
            n_2.T();
        }

        $composer.N();
        return colors;
    }

    public final a_2 getDarkButtonColors(k_2 $composer, int $changed) {
        $composer.e(395705769);
        if (n_2.I()) {
            n_2.U(395705769, $changed, -1, "coach.zing.core.compose.theme.ZingDefaults.<get-DarkButtonColors> (ZingColors.kt:163)");
        }

        a_2 colors = b_2.a.a((ThemeAccessor.INSTANCE.getColors($composer, 6)).getBlack(), (ThemeAccessor.INSTANCE.getColors($composer, 6)).getWhite(), (ThemeAccessor.INSTANCE.getColors($composer, 6)).getCoolGrey600(), (ThemeAccessor.INSTANCE.getColors($composer, 6)).getCoolGrey500(), $composer, b_2.l << 12, 0);
        if (n_2.I()) {
            n_2.T();
        }

        $composer.N();
        return colors;
    }

    public final a_2 getDarkGreyButtonColors(k_2 $composer, int $changed) {
        $composer.e(-1455734617);
        if (n_2.I()) {
            n_2.U(-1455734617, $changed, -1, "coach.zing.core.compose.theme.ZingDefaults.<get-DarkGreyButtonColors> (ZingColors.kt:156)");
        }

        // Only this set passes 0L for the third and fourth colours, with 12 as the last argument
        // where the others pass 0. Change these together.
        a_2 colors = b_2.a.a((ThemeAccessor.INSTANCE.getColors($composer, 6)).getCoolGrey700(), (ThemeAccessor.INSTANCE.getColors($composer, 6)).getWhite(), 0L, 0L, $composer, b_2.l << 12, 12);
        if (n_2.I()) {
            n_2.T();
        }

        $composer.N();
        return colors;
    }
}
