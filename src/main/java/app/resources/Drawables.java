package app.resources;

import coach.zing.fitness.R;

/**
 * Drawable resource ids under the names its callers use. The fields are not final, like the
 * other id holders of the app.
 */
public abstract class Drawables {
    public static int fork_and_knife_circle = R.drawable.fork_and_knife_circle;
    public static int week_two_icon = R.drawable.week_two_icon;
    public static int rectangle_8 = R.drawable.rectangle_8;
}
