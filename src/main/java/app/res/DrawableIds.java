/*
 * Groups drawable resource ids as static int fields of an abstract class that holds no instance
 * state. One run of fields is set to literal numbers, while the named fields copy their values
 * from the generated R.drawable class when the class initializes, in male and female pairs.
 */
package app.res;

import coach.zing.fitness.R;

public abstract class DrawableIds {

    /**
     * None of these fields is final, so any caller can reassign one and every later reader sees
     * the new value.
     */
    public static int drawableRes7f0801ff = 2131231231;

    public static int drawableRes7f080200 = 2131231232;

    public static int drawableRes7f080201 = 2131231233;

    public static int drawableRes7f080202 = 2131231234;

    public static int drawableRes7f080204 = 2131231236;

    public static int drawableRes7f080205 = 2131231237;

    public static int drawableRes7f080206 = 2131231238;

    public static int drawableRes7f080207 = 2131231239;

    /** The names its callers use, for resources that have names. */
    public static int backMale = R.drawable.back_male;
    public static int backFemale = R.drawable.back_female;
    public static int kneeMale = R.drawable.knee_male;
    public static int kneeFemale = R.drawable.knee_female;
    public static int shouldersMale = R.drawable.shoulders_male;
    public static int shouldersFemale = R.drawable.shoulders_female;
    public static int noneMale = R.drawable.none_male;
    public static int noneFemale = R.drawable.none_female;
}
