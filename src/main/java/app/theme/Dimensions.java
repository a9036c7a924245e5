package app.theme;

import s1.h_2;

/**
 * Sizes are computed once through h_2.h at class load, and getters return the stored float.
 */
public final class Dimensions {
    public static final Dimensions INSTANCE = new Dimensions();
    private static final float size0Dp;
    private static final float size2Dp;
    private static final float size4Dp;
    private static final float size8Dp;
    private static final float size12Dp;
    private static final float size16Dp;
    private static final float size20Dp;
    private static final float size24Dp;
    private static final float size32Dp;
    private static final float size40Dp;
    private static final float size48Dp;
    private static final float size72Dp;

    private Dimensions() {
    }

    /**
     * Only 4 to 40 have getters. Sizes 0, 2, 20, 48 and 72 are readable only inside this class.
     */
    public final float getSize4Dp() {
        return size4Dp;
    }

    public final float getSize8Dp() {
        return size8Dp;
    }

    public final float getSize12Dp() {
        return size12Dp;
    }

    public final float getSize16Dp() {
        return size16Dp;
    }

    public final float getSize24Dp() {
        return size24Dp;
    }

    public final float getSize32Dp() {
        return size32Dp;
    }

    public final float getSize40Dp() {
        return size40Dp;
    }

    static {
        // Each field's argument matches the number in its name, and callers pick sizes by name.
        size0Dp = h_2.h(0);
        size2Dp = h_2.h(2);
        size4Dp = h_2.h(4);
        size8Dp = h_2.h(8);
        size12Dp = h_2.h(12);
        size16Dp = h_2.h(16);
        size20Dp = h_2.h(20);
        size24Dp = h_2.h(24);
        size32Dp = h_2.h(32);
        size40Dp = h_2.h(40);
        size48Dp = h_2.h(48);
        size72Dp = h_2.h(72);
    }
}
