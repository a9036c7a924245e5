/*
 * Holds one drawable resource id in a mutable static field.
 */
package app.res.extra;

import coach.zing.fitness.R;

public abstract class ExtraDrawableIds {
    public static int drawableRes = R.drawable.logo;

}
