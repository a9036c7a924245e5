package app.theme;

import L0.g0_2;
import L0.q0_2;
import L0.s0_2;

import kotlin.collections.r_2;

public abstract class TextDefaults {
    private static final g0_2 defaultTextStyle;
    private static final long defaultColor;

    public static final g0_2 getDefaultTextStyle() {
        return defaultTextStyle;
    }

    public static final long getDefaultColor() {
        return defaultColor;
    }

    static {
        // The style gets a two-entry list of q0_2.h colours. The first uses the same argument as
        // ColorPalette's coolGrey100.
        defaultTextStyle = g0_2.a_2.e(g0_2.b, r_2.p(new q0_2[]{q0_2.h(s0_2.d(4294178039L)), q0_2.h(s0_2.b(15987959))}), 0L, K0.g_2.a(0.0F, Float.POSITIVE_INFINITY), 0, 10, (Object)null);
        defaultColor = s0_2.b(1038614450);
    }
}
