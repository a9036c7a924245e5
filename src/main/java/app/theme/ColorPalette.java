package app.theme;

import L0.s0_2;

/**
 * Fixed palette, each colour stored as the long that s0_2.d or s0_2.b returns. Every value is
 * computed once in the static block, so getters do no work per call.
 */
public final class ColorPalette {
    /**
     * The constructor is private, so this is the only instance created here. The static block
     * assigns it before any colour.
     */
    public static final ColorPalette INSTANCE;
    private static final long red100;
    private static final long red200;
    private static final long red300;
    private static final long red400;
    private static final long red500;
    private static final long red600;
    private static final long red700;
    private static final long crimson100;
    private static final long crimson200;
    private static final long crimson300;
    private static final long crimson400;
    private static final long crimson500;
    private static final long crimson600;
    private static final long crimson700;
    private static final long orange100;
    private static final long orange200;
    private static final long orange300;
    private static final long orange400;
    private static final long orange500;
    private static final long orange600;
    private static final long orange700;
    private static final long yellow100;
    private static final long yellow200;
    private static final long yellow300;
    private static final long yellow400;
    private static final long yellow500;
    private static final long yellow600;
    private static final long yellow700;
    private static final long olive100;
    private static final long olive200;
    private static final long olive300;
    private static final long olive400;
    private static final long olive500;
    private static final long olive600;
    private static final long olive700;
    private static final long blue100;
    private static final long blue200;
    private static final long blue300;
    private static final long blue400;
    private static final long blue500;
    private static final long blue600;
    private static final long blue700;
    private static final long accentBlue050;
    private static final long accentBlue100;
    private static final long accentBlue200;
    private static final long accentBlue300;
    private static final long accentBlue400;
    private static final long accentBlue500;
    private static final long accentBlue600;
    private static final long accentBlue700;
    private static final long purple100;
    private static final long purple200;
    private static final long purple300;
    private static final long purple400;
    private static final long purple500;
    private static final long purple600;
    private static final long purple700;
    private static final long green100;
    private static final long green200;
    private static final long green300;
    private static final long green400;
    private static final long green500;
    private static final long green600;
    private static final long green700;
    private static final long teal100;
    private static final long teal200;
    private static final long teal300;
    private static final long teal400;
    private static final long teal500;
    private static final long teal600;
    private static final long teal700;
    private static final long skyBlue100;
    private static final long skyBlue200;
    private static final long skyBlue300;
    private static final long skyBlue400;
    private static final long skyBlue500;
    private static final long skyBlue600;
    private static final long skyBlue700;
    private static final long coolGrey050;
    private static final long coolGrey100;
    private static final long coolGrey200;
    private static final long coolGrey300;
    private static final long coolGrey400;
    private static final long coolGrey500;
    private static final long coolGrey600;
    private static final long coolGrey700;
    private static final long neonGreen100;
    private static final long neonGreen200;
    private static final long neonGreen300;
    private static final long neonGreen400;
    private static final long neonGreen500;
    private static final long neonGreen600;
    private static final long neonGreen700;
    private static final long lime050;
    private static final long lime100;
    private static final long lime200;
    private static final long lime300;
    private static final long lime400;
    private static final long lime500;
    private static final long lime600;
    private static final long lime700;
    private static final long lime800;
    private static final long white;
    private static final long black;
    private static final long translucentGrey;
    private static final long translucentBlack;

    private ColorPalette() {
    }

    /**
     * Only part of the palette has getters. The other fields are readable only inside this class,
     * so using one elsewhere needs a new getter.
     */
    public final long getLime800() {
        return lime800;
    }

    public final long getPurple100() {
        return purple100;
    }

    public final long getPurple400() {
        return purple400;
    }

    public final long getRed400() {
        return red400;
    }

    public final long getOrange400() {
        return orange400;
    }

    /**
     * ButtonColorDefaults reads getWhite and getBlack for its button colour sets. Changing them
     * changes those buttons.
     */
    public final long getWhite() {
        return white;
    }

    public final long getYellow100() {
        return yellow100;
    }

    public final long getYellow300() {
        return yellow300;
    }

    public final long getTeal200() {
        return teal200;
    }

    public final long getTeal400() {
        return teal400;
    }

    public final long getTeal500() {
        return teal500;
    }

    public final long getBlack() {
        return black;
    }

    public final long getBlue400() {
        return blue400;
    }

    public final long getAccentBlue050() {
        return accentBlue050;
    }

    public final long getAccentBlue600() {
        return accentBlue600;
    }

    public final long getCoolGrey050() {
        return coolGrey050;
    }

    /**
     * ButtonColorDefaults reads coolGrey100, 300, 500, 600 and 700 through these getters.
     */
    public final long getCoolGrey100() {
        return coolGrey100;
    }

    public final long getCoolGrey200() {
        return coolGrey200;
    }

    public final long getCoolGrey300() {
        return coolGrey300;
    }

    public final long getCoolGrey400() {
        return coolGrey400;
    }

    public final long getCoolGrey500() {
        return coolGrey500;
    }

    public final long getCoolGrey600() {
        return coolGrey600;
    }

    public final long getCoolGrey700() {
        return coolGrey700;
    }

    public final long getTranslucentBlack() {
        return translucentBlack;
    }

    public final long getNeonGreen200() {
        return neonGreen200;
    }

    public final long getNeonGreen300() {
        return neonGreen300;
    }

    public final long getNeonGreen400() {
        return neonGreen400;
    }

    public final long getNeonGreen500() {
        return neonGreen500;
    }

    public final long getTranslucentGrey() {
        return translucentGrey;
    }

    public final long getLime050() {
        return lime050;
    }

    public final long getLime100() {
        return lime100;
    }

    public final long getLime200() {
        return lime200;
    }

    public final long getLime400() {
        return lime400;
    }

    public final long getLime700() {
        return lime700;
    }

    static {
        ColorPalette instance = new ColorPalette();
        INSTANCE = instance;
        // Each family is listed lowest step first, matching the field names.
        red100 = s0_2.d(4294430153L);
        red200 = s0_2.d(4294026397L);
        red300 = s0_2.d(4293488227L);
        red400 = s0_2.d(4293018934L);
        red500 = s0_2.d(4289410089L);
        red600 = s0_2.d(4285538843L);
        red700 = s0_2.d(4281864461L);
        crimson100 = s0_2.d(4294098888L);
        crimson200 = s0_2.d(4293028478L);
        crimson300 = s0_2.d(4290782784L);
        crimson400 = s0_2.d(4287896881L);
        crimson500 = s0_2.d(4285404452L);
        crimson600 = s0_2.d(4283240217L);
        crimson700 = s0_2.d(4280551180L);
        orange100 = s0_2.d(4294695888L);
        orange200 = s0_2.d(4294356888L);
        orange300 = s0_2.d(4294017888L);
        orange400 = s0_2.d(4293679401L);
        orange500 = s0_2.d(4289872671L);
        orange600 = s0_2.d(4285869076L);
        orange700 = s0_2.d(4282062346L);
        yellow100 = s0_2.d(4294898381L);
        yellow200 = s0_2.d(4294763676L);
        yellow300 = s0_2.d(4294694762L);
        yellow400 = s0_2.d(4294625592L);
        yellow500 = s0_2.d(4290745101L);
        yellow600 = s0_2.d(4286734848L);
        yellow700 = s0_2.d(4282396672L);
        olive100 = s0_2.d(4293784271L);
        olive200 = s0_2.d(4292863911L);
        olive300 = s0_2.d(4291878015L);
        olive400 = s0_2.d(4290760529L);
        olive500 = s0_2.d(4290563900L);
        olive600 = s0_2.d(4284442910L);
        olive700 = s0_2.d(4281152261L);
        blue100 = s0_2.d(4291023096L);
        blue200 = s0_2.d(4287407602L);
        blue300 = s0_2.d(4283529195L);
        blue400 = s0_2.d(4279913701L);
        blue500 = s0_2.d(4279450027L);
        blue600 = s0_2.d(4279051891L);
        blue700 = s0_2.d(4278588216L);
        // accentBlue050 has no blue counterpart. The other accentBlue steps pass the same
        // arguments as blue100 to blue700 but are separate fields, so editing one family leaves
        // the other unchanged.
        accentBlue050 = s0_2.d(4293389564L);
        accentBlue100 = s0_2.d(4291023096L);
        accentBlue200 = s0_2.d(4287407602L);
        accentBlue300 = s0_2.d(4283529195L);
        accentBlue400 = s0_2.d(4279913701L);
        accentBlue500 = s0_2.d(4279450027L);
        accentBlue600 = s0_2.d(4279051891L);
        accentBlue700 = s0_2.d(4278588216L);
        purple100 = s0_2.d(4293118716L);
        purple200 = s0_2.d(4291072249L);
        purple300 = s0_2.d(4289091062L);
        purple400 = s0_2.d(4287374836L);
        purple500 = s0_2.d(4285012917L);
        purple600 = s0_2.d(4282716792L);
        purple700 = s0_2.d(4280486205L);
        green100 = s0_2.d(4290174413L);
        green200 = s0_2.d(4285316250L);
        green300 = s0_2.d(4282552174L);
        green400 = s0_2.d(4281230413L);
        green500 = s0_2.d(4279978550L);
        green600 = s0_2.d(4279055139L);
        green700 = s0_2.d(4278983188L);
        teal100 = s0_2.d(4291818221L);
        teal200 = s0_2.d(4289060822L);
        teal300 = s0_2.d(4286038197L);
        teal400 = s0_2.d(4283674529L);
        teal500 = s0_2.d(4282088819L);
        teal600 = s0_2.d(4280502852L);
        teal700 = s0_2.d(4279313441L);
        skyBlue100 = s0_2.d(4290959093L);
        skyBlue200 = s0_2.d(4287016939L);
        skyBlue300 = s0_2.d(4283140064L);
        skyBlue400 = s0_2.d(4280378051L);
        skyBlue500 = s0_2.d(4279847314L);
        skyBlue600 = s0_2.d(4279316833L);
        skyBlue700 = s0_2.d(4278720561L);
        // coolGrey100's argument is also the first colour in TextDefaults' style. The two are not
        // linked, so change both if they must match.
        coolGrey050 = s0_2.d(4294638588L);
        coolGrey100 = s0_2.d(4294178039L);
        coolGrey200 = s0_2.d(4292336357L);
        coolGrey300 = s0_2.d(4290692309L);
        coolGrey400 = s0_2.d(4288916419L);
        coolGrey500 = s0_2.d(4286152593L);
        coolGrey600 = s0_2.d(4283388766L);
        coolGrey700 = s0_2.d(4280559147L);
        neonGreen100 = s0_2.d(4281270149L);
        neonGreen200 = s0_2.d(4278583149L);
        neonGreen300 = s0_2.d(4278246235L);
        neonGreen400 = s0_2.d(4278235722L);
        neonGreen500 = s0_2.d(4278224183L);
        neonGreen600 = s0_2.d(4278212388L);
        neonGreen700 = s0_2.d(4278201106L);
        lime050 = s0_2.d(4294574061L);
        lime100 = s0_2.d(4294180825L);
        lime200 = s0_2.d(4293394354L);
        lime300 = s0_2.d(4292411269L);
        lime400 = s0_2.d(4291559259L);
        lime500 = s0_2.d(4288732445L);
        lime600 = s0_2.d(4286361866L);
        lime700 = s0_2.d(4283726338L);
        // Lime is the only family with an 800 step.
        lime800 = s0_2.d(4280958464L);
        // Every button colour set in ButtonColorDefaults uses at least one of these two.
        white = s0_2.d(4294967295L);
        black = s0_2.d(4278190080L);
        // translucentGrey is the only colour built through s0_2.b with an int argument. Keep the
        // argument type matched to the factory if either changes.
        translucentGrey = s0_2.b(1414022729);
        translucentBlack = s0_2.d(2734686208L);
    }
}
